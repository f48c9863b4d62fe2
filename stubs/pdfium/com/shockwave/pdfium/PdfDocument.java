// Stand-in for pdfium-android's PdfDocument (com.github.mhiew:pdfium-android): a document as the PdfiumCore
// stand-in reads it, with the bookmark, link and meta types the pdf viewer and the app use.
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PdfDocument {

    final List<Size> pageSizes = new ArrayList<>();
    final Set<Integer> openPages = new HashSet<>();
    ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument() {
    }

    /**
     * Has no fields or getters, unlike pdfium-android's Meta, which gives the document's title,
     * author, subject, keywords and dates.
     */
    public static class Meta {
    }

    public static class Bookmark {
        private final List<Bookmark> children = new ArrayList<>();
        String title;
        long pageIdx;

        public List<Bookmark> getChildren() {
            return children;
        }

        public boolean hasChildren() {
            return !children.isEmpty();
        }

        public String getTitle() {
            return title;
        }

        public long getPageIdx() {
            return pageIdx;
        }
    }

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public RectF getBounds() {
            return bounds;
        }
    }
}
