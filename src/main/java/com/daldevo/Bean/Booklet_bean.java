/*
 * Holds one booklet's details as public fields, nearly all kept as strings even where they hold
 * counts or ids. Being Serializable, an instance can be put whole into an Intent extra or Bundle.
 */
package com.daldevo.Bean;

import java.io.Serializable;

public class Booklet_bean implements Serializable {
    public String ChapterVersion;
    public String BookletCoverImage;
    public String BookletDescription;
    public String BookletName;
    public String EBookLetCategoryId;
    public String EBookLetCategoryName;
    public String EBookletCreateDate;
    public String EBookletId;
    public String EbookletTotalChapters;
    public String EbookletTotalFile;
    public String EbookletTotalFileSize;
    public String EbookletTotalHtml;
    public String EbookletTotalStudent;
    public String EbookletTotalVideo;
    public String ExamGroupId;
    public String ExamGroupName;
    public String TotalAssignment;
    public String TotalChapterCount;
    public String PartnerId;
    public int slNo;
    public String IsEBookLetActive;
    /**
     * Held as a string, not as the ChapterList type from this package.
     */
    public String ChapterList;
}
