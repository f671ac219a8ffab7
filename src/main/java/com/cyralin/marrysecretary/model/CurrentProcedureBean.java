/*
 * Gson fills each field from the JSON key of the same lowercase name, so renaming a field breaks
 * parsing. There are only getters, so nothing changes after parsing. A key missing from the answer
 * leaves its String or object null and isopen 0.
 */
package com.cyralin.marrysecretary.model;

/**
 * The order whose progress is shown, with the keyword of its current step in status.
 */
public class CurrentProcedureBean {
    private String orderid;
    private String shopid;
    /**
     * Stays 0 when the answer has no isopen key.
     */
    private int isopen;
    private String status;
    private String orderpayforkey;
    private String booksuccessdate;
    private OrderPackage orderpackage;

    public String getOrderid() {
        return orderid;
    }

    public String getShopid() {
        return shopid;
    }

    public int getIsopen() {
        return isopen;
    }

    public String getStatus() {
        return status;
    }

    public String getOrderpayforkey() {
        return orderpayforkey;
    }

    public String getBooksuccessdate() {
        return booksuccessdate;
    }

    public OrderPackage getOrderpackage() {
        return orderpackage;
    }

    public static class OrderPackage {
        private String packagetype;
        /**
         * Kept as the API's text; parse it before doing arithmetic.
         */
        private String price;
        private String imgsrc;

        public String getPackagetype() {
            return packagetype;
        }

        public String getPrice() {
            return price;
        }

        public String getImgsrc() {
            return imgsrc;
        }
    }
}
