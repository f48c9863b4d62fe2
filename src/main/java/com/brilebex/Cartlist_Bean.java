package com.brilebex;

/** One cart row, filled by Gson from the cart list response. */
public class Cartlist_Bean {

    public int PackageID;
    public String Name;
    public String Description;
    public double Price;
    public double DiscountInPercent;
    public String File;
}
