/*
 * Save tasks parse server JSON with Gson and stamp each row with its test and section. They then
 * delete the rows already stored under that key and insert the new ones, so saving again replaces
 * data instead of adding to it. The three JSON reads query Room in doInBackground and give the
 * callback either JSON or null when nothing is stored; GetTestQuestionsByType hands over the
 * question list itself. Question saves and reads share two helpers: saveQuestions splits options
 * and matrix cells into their own tables, and setOptions joins them back onto the questions. Every
 * save task catches and prints its exceptions, so its caller gets neither a result nor an error.
 */
package com.tech.sharInstitute;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obsanix.Bean.SubjectiveResultBean;
import com.obsanix.Bean.SubjectiveTestBean;
import com.quariDor.QuestionBankViewModel;
import com.velvoto.Bean.MatrixOptionItem;
import com.velvoto.Bean.OptionsItem;
import com.velvoto.Bean.TestInstructionBean;
import com.velvoto.Bean.TestSectionBean;
import com.zalvitec.Bean.FilePathBean;
import com.zalvitec.Bean.Question;
import com.zalvitec.RoomDatabase.MainDatabase;
import com.zalvitec.prefrence.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The local store of downloaded tests: instructions, sections, questions with their options and
 * matrix cells, and result questions. Each read or write is an inner AsyncTask; reads call back on
 * the main thread with (found, json), where json is the Gson of the stored list.
 */
public class InsertTestDataInDB {
    /**
     * Fetched once in the constructor and shared by every inner task. The tasks are non-static
     * inner classes, so callers create them from an instance, as in insertTestDataInDB.new
     * getTestSection(...).execute().
     */
    private final MainDatabase mainDatabase;

    public InsertTestDataInDB(Context context) {
        mainDatabase = DatabaseManager.getInstance(context).getMainDatabase();
    }

    /**
     * Replaces the stored questions, options and matrix cells of one section with the server's
     * question JSON, numbers the questions from 1 and stores the section's question count.
     */
    private void saveQuestions(String json, String testId, String sectionId, int resultQuestion) {
        // Parsing comes before the deletes below, so JSON that Gson cannot read throws before any
        // stored row of the section is removed.
        ArrayList<Question> list = new Gson().fromJson(json, new TypeToken<List<Question>>() {
        }.getType());
        // Clearing the section's questions, options and cells first means a second save of the
        // same section replaces its rows instead of duplicating them.
        mainDatabase.questionListDao().deleteSingleQuestionTable(testId, sectionId);
        mainDatabase.optionItemDao().deleteSingleOptionTable(sectionId, testId);
        mainDatabase.matrixOptionItemDao().deleteSingleMatrixOptionTable(testId, sectionId);
        ArrayList<OptionsItem> options = new ArrayList<>();
        ArrayList<MatrixOptionItem> matrixOptions = new ArrayList<>();
        // Questions are numbered in the order the JSON lists them, so a section of three questions
        // gets questionIndex 1, 2 and 3.
        for (int i = 0; i < list.size(); i++) {
            Question question = list.get(i);
            question.testId = testId;
            question.sectionId = sectionId;
            question.questionIndex = i + 1;
            // Callers pass 0 from saveTestQuestion and 1 from saveResultQuestions.
            question.setResultQuestion(resultQuestion);
            // A question without options is still inserted and counted in the section's question
            // count; only the option loop is skipped for it.
            if (question.Options == null)
                continue;
            // Options and matrix cells keep the question id as a String, so it is converted once
            // per question.
            String questionId = String.valueOf(question.getQuestionId());
            for (OptionsItem option : question.Options) {
                // testId must parse as a whole number after trimming: " 42 " becomes 42. Any other
                // text makes parseInt throw, and the calling task catches and prints the
                // exception.
                option.setTestId(Integer.parseInt(testId.trim()));
                option.setQuestionId(questionId);
                option.setSectionId(sectionId);
                options.add(option);
                // A matrix row (column 1) gets one cell per column-2 option unless the server sent
                // its cells.
                if (question.getQuestionType() != 3 || option.getColumnNumber() != 1)
                    continue;
                // Cells sent by the server are kept as they are and only get their keys stamped
                // below.
                ArrayList<MatrixOptionItem> cells = option.matrixOptionItems;
                if (cells == null) {
                    cells = new ArrayList<>();
                    // A type 3 question with column-1 rows A and B and column-2 options P, Q and R
                    // ends up with six cells: P, Q and R under A, and again under B.
                    for (OptionsItem column : question.Options) {
                        if (column.getColumnNumber() == 2) {
                            MatrixOptionItem cell = new MatrixOptionItem();
                            cell.matrixOptionId = column.getOptId();
                            cell.optionText = column.getOptionText();
                            cell.marker = column.getMarker();
                            cells.add(cell);
                        }
                    }
                }
                // mainOptionId ties each cell to its row; setOptions and the submission builder
                // look cells up by that row's optId.
                for (MatrixOptionItem cell : cells) {
                    cell.testId = testId;
                    cell.sectionId = sectionId;
                    cell.questionId = questionId;
                    cell.mainOptionId = option.getOptId();
                    matrixOptions.add(cell);
                }
            }
        }
        // All rows are collected first and inserted in three batches. The stored count is the
        // number of parsed questions, including those without options.
        mainDatabase.questionListDao().insertMultipleListRecord(list);
        mainDatabase.optionItemDao().insertMultipleListRecord(options);
        mainDatabase.matrixOptionItemDao().insertMultipleListRecord(matrixOptions);
        mainDatabase.testSectionDao().updateQuestionCount(list.size(), testId, sectionId);
    }

    /**
     * Attaches the stored options to each question, and the matrix cells to the column-1 options
     * of type 3 questions.
     */
    private ArrayList<Question> setOptions(List<Question> list, String testId) {
        for (Question question : list) {
            // The list passed in is changed in place: each question gets the options stored under
            // its question id and this test.
            question.Options = (ArrayList<OptionsItem>) mainDatabase.optionItemDao().fetchAllOptionList(question.getQuestionId(), testId);
            // Only column-1 options of type 3 questions get cells, matching where saveQuestions
            // stored them.
            if (question.getQuestionType() == 3) {
                for (OptionsItem option : question.Options) {
                    if (option.getColumnNumber() == 1)
                        option.matrixOptionItems = (ArrayList<MatrixOptionItem>) mainDatabase.matrixOptionItemDao().fetchAllMatrixOption(testId, question.getQuestionId(), option.getOptId());
                }
            }
        }
        // Returns the same list object it was given, now carrying options and cells.
        return (ArrayList<Question>) list;
    }

    /**
     * Reads the instructions stored for testId.
     */
    public class getTestInstruction extends AsyncTask<Void, Void, String> {
        private final FetchImages.TestDataSuccess testDataSuccess;
        private final String testId;

        public getTestInstruction(FetchImages.TestDataSuccess testDataSuccess, String testId) {
            this.testDataSuccess = testDataSuccess;
            this.testId = testId;
        }

        @Override
        protected String doInBackground(Void... voids) {
            List<TestInstructionBean> list = mainDatabase.instructionDao().fetchInstruction(testId);
            // An empty result becomes null, so the callback gets (false, null); otherwise it gets
            // (true, json).
            return list.size() != 0 ? new Gson().toJson(list) : null;
        }

        @Override
        protected void onPostExecute(String json) {
            // Runs on the main thread, so the callback may touch views.
            testDataSuccess.onSuccess(json != null, json);
        }
    }

    /**
     * Replaces the stored instructions of testId with those in the JSON array.
     */
    public class saveTestInstruction extends AsyncTask<Void, Void, Void> {
        private final String json;
        private final String testId;

        public saveTestInstruction(String json, String testId) {
            this.json = json;
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                ArrayList<TestInstructionBean> list = new Gson().fromJson(json, new TypeToken<List<TestInstructionBean>>() {
                }.getType());
                // Every bean gets this testId, so the delete by testId on the next save finds
                // these rows.
                for (TestInstructionBean bean : list) {
                    bean.TestId = testId;
                }
                // The delete runs only after parsing succeeded; a bad payload leaves the old
                // instructions in place.
                mainDatabase.instructionDao().deleteInstructionByTestId(testId);
                mainDatabase.instructionDao().insertMultipleListRecord(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reads the stored sections of testId and reports them as JSON, or null when there are none.
     */
    public class getTestSection extends AsyncTask<Void, Void, String> {
        private final String testId;
        private final FetchImages.TestDataSuccess testDataSuccess;

        public getTestSection(String testId, FetchImages.TestDataSuccess testDataSuccess) {
            this.testId = testId;
            this.testDataSuccess = testDataSuccess;
        }

        @Override
        protected String doInBackground(Void... voids) {
            List<TestSectionBean> list = mainDatabase.testSectionDao().fetchAllSections(testId);
            return list.size() != 0 ? new Gson().toJson(list) : null;
        }

        @Override
        protected void onPostExecute(String json) {
            testDataSuccess.onSuccess(json != null, json);
        }
    }

    /**
     * Replaces the stored sections of testId with those in the JSON array.
     */
    public class saveTestSection extends AsyncTask<Void, Void, Void> {
        private final String json;
        private final String testId;

        public saveTestSection(String json, String testId) {
            this.json = json;
            this.testId = testId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                ArrayList<TestSectionBean> list = new Gson().fromJson(json, new TypeToken<List<TestSectionBean>>() {
                }.getType());
                for (TestSectionBean bean : list) {
                    bean.testId = testId;
                }
                // Delete then insert, as for instructions. Each new section starts with the
                // question count the JSON gave, until saveQuestions updates it.
                mainDatabase.testSectionDao().deleteSectionByTestId(testId);
                mainDatabase.testSectionDao().insertMultipleListRecord(list);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reads one section's questions with their options and matrix cells attached, as JSON.
     */
    public class getTestQuestions extends AsyncTask<Void, Void, String> {
        private final String testId;
        private final String sectionId;
        private final FetchImages.TestDataSuccess testDataSuccess;

        public getTestQuestions(String testId, String sectionId, FetchImages.TestDataSuccess testDataSuccess) {
            this.testId = testId;
            this.sectionId = sectionId;
            this.testDataSuccess = testDataSuccess;
        }

        @Override
        protected String doInBackground(Void... voids) {
            List<Question> list = mainDatabase.questionListDao().fetchQuestions(testId, sectionId);
            // setOptions runs only when questions exist; an empty section reports (false, null).
            return list.size() != 0 ? new Gson().toJson(setOptions(list, testId)) : null;
        }

        @Override
        protected void onPostExecute(String json) {
            testDataSuccess.onSuccess(json != null, json);
        }
    }

    /**
     * Stores a section's test questions with resultQuestion 0.
     */
    public class saveTestQuestion extends AsyncTask<Void, Void, Void> {
        private final String json;
        private final String testId;
        private final String sectionId;

        public saveTestQuestion(String json, String testId, String sectionId) {
            this.json = json;
            this.testId = testId;
            this.sectionId = sectionId;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // saveQuestions clears the same testId and sectionId rows that saveResultQuestions
                // writes, so whichever runs last owns the section.
                saveQuestions(json, testId, sectionId, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * quesType 2 reads the marked questions, 4 and 9 (resume) all of the section, any other value
     * the questions with that status.
     */
    public class GetTestQuestionsByType extends AsyncTask<Void, Void, ArrayList<Question>> {
        private final String testId;
        private final String sectionId;
        private final int quesType;
        private final QuestionBankViewModel.QuestionDataInterface questionDataInterface;

        public GetTestQuestionsByType(String testId, String sectionId, int quesType, QuestionBankViewModel.QuestionDataInterface questionDataInterface) {
            this.testId = testId;
            this.sectionId = sectionId;
            this.quesType = quesType;
            this.questionDataInterface = questionDataInterface;
        }

        /**
         * Every branch goes through setOptions, which returns an empty list unchanged when nothing
         * matches.
         */
        @Override
        protected ArrayList<Question> doInBackground(Void... voids) {
            List<Question> list;
            if (quesType == 2) {
                list = mainDatabase.questionListDao().fetchSectionMarkedQuestions(testId, sectionId);
            } else if (quesType == 4 || quesType == 9) {
                list = mainDatabase.questionListDao().fetchQuestions(testId, sectionId);
            } else {
                list = mainDatabase.questionListDao().fetchQuestionsByType(testId, sectionId, quesType);
            }
            return setOptions(list, testId);
        }

        @Override
        protected void onPostExecute(ArrayList<Question> list) {
            // The list is passed even when empty, with false as the flag.
            questionDataInterface.onSuccess(list.size() != 0, list);
        }
    }

    /**
     * Stores a section's result questions through saveQuestions with resultQuestion 1.
     */
    public class saveResultQuestions extends AsyncTask<Void, Void, Void> {
        private final String testId;
        private final String sectionId;
        private final String json;

        public saveResultQuestions(String testId, String sectionId, String json) {
            this.testId = testId;
            this.sectionId = sectionId;
            this.json = json;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                saveQuestions(json, testId, sectionId, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Stores lstSubjectiveQuestion for the section; with images, also objSubjectiveTest and each
     * lstSubjectiveAnswer's AnswerFile (FileID 1) and ReviewedFile (FileID 2).
     */
    public class SaveSubjectiveResultQuestions extends AsyncTask<Void, Void, Void> {
        private final String testId;
        private final String sectionId;
        private final String json;
        private final boolean isShowImages;

        public SaveSubjectiveResultQuestions(String testId, String sectionId, String json, boolean isShowImages) {
            this.testId = testId;
            this.sectionId = sectionId;
            this.json = json;
            this.isShowImages = isShowImages;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // The JSON must be an object holding a lstSubjectiveQuestion array. If that key is
                // missing, the exception comes before the delete, and the stored rows stay.
                JSONObject result = new JSONObject(json);
                ArrayList<SubjectiveResultBean> list = new Gson().fromJson(result.getJSONArray("lstSubjectiveQuestion").toString(), new TypeToken<List<SubjectiveResultBean>>() {
                }.getType());
                for (SubjectiveResultBean bean : list) {
                    bean.setTestId(testId);
                    bean.setSectionId(sectionId);
                }
                // The subjective rows of this test and section are replaced as a whole.
                mainDatabase.subjectivePaperDao().deleteTableByTestId(testId, sectionId);
                mainDatabase.subjectivePaperDao().insertMultipleListRecord(list);
                // Without images only the question rows are written; the test object and the
                // answer arrays are not read at all.
                if (isShowImages) {
                    SubjectiveTestBean testBean = new Gson().fromJson(result.getJSONObject("objSubjectiveTest").toString(), SubjectiveTestBean.class);
                    testBean.setTestId(testId);
                    mainDatabase.subjtectiveTestDao().deleteSubjectiveTestByTestId(testId);
                    mainDatabase.subjtectiveTestDao().insertMultipleRecord(testBean);
                    JSONArray answers = result.getJSONArray("lstSubjectiveAnswer");
                    // Each answer adds two rows. A missing AnswerFile or ReviewedFile key throws
                    // and ends the loop, and the rows already inserted stay.
                    for (int i = 0; i < answers.length(); i++) {
                        JSONObject answer = answers.getJSONObject(i);
                        saveFilePath(answer.getString("AnswerFile"), 1);
                        saveFilePath(answer.getString("ReviewedFile"), 2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Stores one file path under this task's testId and sectionId; fileID tells answer files
         * (1) from reviewed files (2).
         */
        private void saveFilePath(String url, int fileID) {
            FilePathBean filePathBean = new FilePathBean();
            filePathBean.setFilePath(url);
            filePathBean.setFileID(fileID);
            filePathBean.setTestId(testId);
            filePathBean.sectionId = sectionId;
            mainDatabase.filePathDao().insertOnlySingleRecord(filePathBean);
        }
    }
}
