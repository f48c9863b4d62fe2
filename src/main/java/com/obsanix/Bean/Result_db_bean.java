/*
 * Plain data holder for one test result, with public fields and no behavior. Marks, counts and
 * rank are held as strings; slNo and ResultInProgess are ints, and four fields are booleans.
 */
package com.obsanix.Bean;

public class Result_db_bean {
   public int slNo;
   public String MappedUrl;
   public String TestID;
   public String TopperMarks;
   public String Marks;
   public String MaximumMarks;
   public String TestName;
   public String SubmittedDate;
   public String TopperName;
   public String TotalCorrect;
   public String TotalInCorrect;
   public String UnAttempted;
   public String InCorrectQuestion;
   public String CorrectQuestion;
   public String Percentile;
   public String Rank;
   public boolean ShowQuestionAnalysis;
   public boolean ShowSummary;
   public boolean ShowTopicAnalysis;
   public boolean IsSubjective;
   public int ResultInProgess;
}
