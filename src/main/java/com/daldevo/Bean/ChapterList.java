/*
 * Holds one chapter's summary as public fields; most counts, such as the totals of videos, html
 * and files, are ints, while TotalChapterContentCount stays a string. Being Serializable, an
 * instance can travel whole in an Intent extra or Bundle.
 */
package com.daldevo.Bean;

import java.io.Serializable;

public class ChapterList implements Serializable {
    public int slNo;
    public int ChapterID;
    public String ChapterName;
    public int ChapterFileSizes;
    public String Partnerid;
    public String IsActive;
    public boolean IsRevision;
    public String ChapterCreateDate;
    public String TestId;
    public String ChapterDescription;
    public int ChapterTotalVideo;
    public int ChapterTotalHtml;
    public int ChapterTotalFile;
    public int ChapterTotalRead;
    public int ChapterTotalUnRead;
    public String ActiveTill;
    public String ChapterCoverImage;
    public String bookletId;
    public String TotalChapterContentCount;
    public int TotalAssign;
    public String ContentVersion;
    public String ExamGroupName;
    public int productid;
    public String ChapterNotes;
}
