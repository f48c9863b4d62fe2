/*
 * Room entity holding one question row: its text and explanation with Hindi variants, media links,
 * its exam, subject, module and sub-module placement, and the user's answer and result state.
 * Options is kept outside the table and must be filled separately after loading.
 */
package com.zenbemex;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

@Entity
public class QuestionList_db_bean {

    /**
     * Room generates slId on insert; QuestionId is a plain column, so nothing here stops the same
     * question from being stored twice.
     */
    @PrimaryKey(autoGenerate = true)
    public int slId;
    public int QuestionId;
    public String BodyText;
    public String BodyTextHindi;
    public int GroupId;
    public String GroupText;
    public String GroupTextHindi;
    public boolean IsMultiChoice;
    public int QuestionType;
    public int SectionId;
    public String Expl;
    public String ExplHindi;
    public String AnsText;
    public String QURL;
    public String AnswerId;
    public String VedioURL;
    public String Title;
    public String DownloadLink;
    public String EmbededCode;
    public String ImageUrl;
    public String Description;
    public int ExamId;
    public String ExamName;
    public int SubjectId;
    public String SubjectName;
    public int ModuleId;
    public String ModuleName;
    public int SubModuleId;
    public String SubModuleName;
    public String UserAnswer;
    public int AnswerStatus;
    public int QODId;
    public String SubjectiveANS;
    public String QodResponseDate;
    public String date;
    public int isQuestionCorrect;
    public int pageNo;
    /** Filled from QODOptionDao by QuestionId; not a column. */
    @Ignore
    public ArrayList<QODOptionBean> Options = new ArrayList<>();
}
