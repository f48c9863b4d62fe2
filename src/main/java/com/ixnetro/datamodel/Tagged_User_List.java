/*
 * One user entry with an id, two names and an IsTaged flag.
 */
package com.ixnetro.datamodel;

public class Tagged_User_List {
    public int UserId;
    public String UserName;
    public String FullName;
    public boolean IsTaged;
}
