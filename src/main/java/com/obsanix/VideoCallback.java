package com.obsanix;

import com.obsanix.Bean.QuestionVideolist;

import java.util.List;

/**
 * Receives a test's question videos, or null when they could not be fetched.
 */
public interface VideoCallback {
    void setlist(List<QuestionVideolist> list);
}
