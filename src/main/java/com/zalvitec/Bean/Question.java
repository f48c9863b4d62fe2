package com.zalvitec.Bean;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.velvoto.Bean.OptionsItem;

import java.util.ArrayList;

@Entity
public class Question {

    /**
     * Local key that Room assigns on insert, where 0 on a new object means unset. Nothing here
     * makes QuestionId unique, so several rows can share one QuestionId and only slNo tells them
     * apart.
     */
    @PrimaryKey(autoGenerate = true)
    public int slNo;
    /**
     * testId and sectionId are Strings, while QuestionId is an int, and FilePathDao matches files
     * by a testId String and a questionId int.
     */
    public String testId;
    public String sectionId;
    /**
     * questionStatus and isQuestionMarked are plain ints with no range enforced here.
     */
    public int questionStatus;
    public int isQuestionMarked;
    public int questionIndex;
    public int sectionIndex;
    /**
     * From here on the fields are private and stored through their accessors, so Room needs each
     * one to keep both a getter and a setter.
     */
    private int timePerQuestion;
    private String Description;
    private String SubjectName;
    private String ModuleName;
    private String QodResponseDate;
    private String AnswerId;
    /**
     * Its getter is named isIsMultiChoice, and Room stores the boolean as an INTEGER 0 or 1.
     */
    private boolean IsMultiChoice;
    private int AnswerStatus;
    private String VedioURL;
    private int ModuleId;
    private int SubModuleId;
    private String SubjectiveANS;
    private String BodyText;
    private String GroupTextHindi;
    private int SubjectId;
    private String DownloadLink;
    private String GroupText;
    private String UserAnswer;
    private String BodyTextHindi;
    private String Title;
    private String ImageUrl;
    private int QuestionType;
    private String ExamName;
    private String Expl;
    private int GroupId;
    private String ExplHindi;
    private int QuestionId;
    private String AnsText;
    private String QURL;
    private String EmbededCode;
    private int QODId;
    private int ExamId;
    private String SubModuleName;
    private int resultQuestion;
    private String DisplayType;
    /**
     * These four are public again and are stored directly, without accessors.
     */
    public String VimeoId;
    public int COAID;
    public String SecretKey;
    public String AuthKey;
    /** Filled from OptionItemDao per question; not a column. */
    @Ignore
    public ArrayList<OptionsItem> Options;
    /** A subjective answer's uploaded files, from FilePathDao; not a column. */
    @Ignore
    public ArrayList<FilePathBean> filePathList = new ArrayList<>();

    /**
     * Getters return the stored value unchanged, so unset Strings come back null and unset numbers
     * 0.
     */
    public int getTimePerQuestion() {
        return timePerQuestion;
    }

    public void setTimePerQuestion(int timePerQuestion) {
        this.timePerQuestion = timePerQuestion;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Setters store the argument as given, null included, with no validation or trimming.
     */
    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String SubjectName) {
        this.SubjectName = SubjectName;
    }

    public String getModuleName() {
        return ModuleName;
    }

    public void setModuleName(String ModuleName) {
        this.ModuleName = ModuleName;
    }

    public String getQodResponseDate() {
        return QodResponseDate;
    }

    public void setQodResponseDate(String QodResponseDate) {
        this.QodResponseDate = QodResponseDate;
    }

    public String getAnswerId() {
        return AnswerId;
    }

    public void setAnswerId(String AnswerId) {
        this.AnswerId = AnswerId;
    }

    public boolean isIsMultiChoice() {
        return IsMultiChoice;
    }

    public void setIsMultiChoice(boolean IsMultiChoice) {
        this.IsMultiChoice = IsMultiChoice;
    }

    public int getAnswerStatus() {
        return AnswerStatus;
    }

    public void setAnswerStatus(int AnswerStatus) {
        this.AnswerStatus = AnswerStatus;
    }

    public String getVedioURL() {
        return VedioURL;
    }

    public void setVedioURL(String VedioURL) {
        this.VedioURL = VedioURL;
    }

    public int getModuleId() {
        return ModuleId;
    }

    public void setModuleId(int ModuleId) {
        this.ModuleId = ModuleId;
    }

    public int getSubModuleId() {
        return SubModuleId;
    }

    public void setSubModuleId(int SubModuleId) {
        this.SubModuleId = SubModuleId;
    }

    public String getSubjectiveANS() {
        return SubjectiveANS;
    }

    public void setSubjectiveANS(String SubjectiveANS) {
        this.SubjectiveANS = SubjectiveANS;
    }

    public String getBodyText() {
        return BodyText;
    }

    public void setBodyText(String BodyText) {
        this.BodyText = BodyText;
    }

    public String getGroupTextHindi() {
        return GroupTextHindi;
    }

    public void setGroupTextHindi(String GroupTextHindi) {
        this.GroupTextHindi = GroupTextHindi;
    }

    public int getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(int SubjectId) {
        this.SubjectId = SubjectId;
    }

    public String getDownloadLink() {
        return DownloadLink;
    }

    public void setDownloadLink(String DownloadLink) {
        this.DownloadLink = DownloadLink;
    }

    public String getGroupText() {
        return GroupText;
    }

    public void setGroupText(String GroupText) {
        this.GroupText = GroupText;
    }

    public String getUserAnswer() {
        return UserAnswer;
    }

    public void setUserAnswer(String UserAnswer) {
        this.UserAnswer = UserAnswer;
    }

    public String getBodyTextHindi() {
        return BodyTextHindi;
    }

    public void setBodyTextHindi(String BodyTextHindi) {
        this.BodyTextHindi = BodyTextHindi;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String ImageUrl) {
        this.ImageUrl = ImageUrl;
    }

    public int getQuestionType() {
        return QuestionType;
    }

    public void setQuestionType(int QuestionType) {
        this.QuestionType = QuestionType;
    }

    public String getExamName() {
        return ExamName;
    }

    public void setExamName(String ExamName) {
        this.ExamName = ExamName;
    }

    public String getExpl() {
        return Expl;
    }

    public void setExpl(String Expl) {
        this.Expl = Expl;
    }

    public int getGroupId() {
        return GroupId;
    }

    public void setGroupId(int GroupId) {
        this.GroupId = GroupId;
    }

    public String getExplHindi() {
        return ExplHindi;
    }

    public void setExplHindi(String ExplHindi) {
        this.ExplHindi = ExplHindi;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int QuestionId) {
        this.QuestionId = QuestionId;
    }

    public String getAnsText() {
        return AnsText;
    }

    public void setAnsText(String AnsText) {
        this.AnsText = AnsText;
    }

    public String getQURL() {
        return QURL;
    }

    public void setQURL(String QURL) {
        this.QURL = QURL;
    }

    public String getEmbededCode() {
        return EmbededCode;
    }

    public void setEmbededCode(String EmbededCode) {
        this.EmbededCode = EmbededCode;
    }

    public int getQODId() {
        return QODId;
    }

    public void setQODId(int QODId) {
        this.QODId = QODId;
    }

    public int getExamId() {
        return ExamId;
    }

    public void setExamId(int ExamId) {
        this.ExamId = ExamId;
    }

    public String getSubModuleName() {
        return SubModuleName;
    }

    public void setSubModuleName(String SubModuleName) {
        this.SubModuleName = SubModuleName;
    }

    public int getResultQuestion() {
        return resultQuestion;
    }

    public void setResultQuestion(int resultQuestion) {
        this.resultQuestion = resultQuestion;
    }

    public String getDisplayType() {
        return DisplayType;
    }

    public void setDisplayType(String DisplayType) {
        this.DisplayType = DisplayType;
    }
}
