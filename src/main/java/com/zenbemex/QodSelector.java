/*
 * Pairs a displayed count with a selected flag for QodCountAdaptor.
 */
package com.zenbemex;

public class QodSelector {
    public int count=0;
    public boolean sel_status=false;
    public QodSelector()
    {
    }
}
