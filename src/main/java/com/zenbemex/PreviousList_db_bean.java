/*
 * A Room row in PREVIOUS_REVIEW_QUESTION_TBL holding one previously reviewed question, filled by
 * Gson from the server's JSON array and written by PreviousQODViewModel. slId is generated on
 * insert, while date and pageNo are set locally just before saving.
 */
package com.zenbemex;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

@Entity(tableName = "PREVIOUS_REVIEW_QUESTION_TBL")
public class PreviousList_db_bean {

    @PrimaryKey(autoGenerate = true)
    public int slId;

    public String date;

    public int pageNo;

    public int QuestionId;

    public int QODId;

    public String QURL;

    public String ImageUrl;

    public String VedioURL;

    public String DownloadLink;

    public int SubjectId;

    public String SubjectName;

    public String QodResponseDate;

    public int ModuleId;

    public String ModuleName;

    public int SectionId;

    public int SubModuleId;

    public String SubModuleName;

    public int GroupId;

    public String GroupText;

    public String GroupTextHindi;

    public int QuestionType;

    public String BodyText;

    public String BodyTextHindi;

    public String EmbededCode;

    public String AnsText;

    public String SubjectiveANS;

    public String UserAnswer;

    public String Expl;

    public String ExplHindi;

    public String Title;

    public String Description;

    public String AnswerId;

    public int AnswerStatus;

    public String ExamName;

    public int ExamId;

    /**
     * Set to 1 by a DAO update after insert when AnswerId names a correct option; otherwise it
     * keeps the received value.
     */
    public int isQuestionCorrect;

    public boolean IsMultiChoice;

    /**
     * Not a column: options are saved as their own rows and this list is refilled by QuestionId
     * after each query.
     */
    @Ignore
    public ArrayList<PreviousQODOptionBean> Options = new ArrayList<>();
}
