/*
 * A plain holder with one getter and one setter per field and no checks. PayAgent puts the order
 * number, subject, body, price and notify address into its order string, writing null as empty
 * text.
 */
package com.ellavik.neiquan.huawuyuan.pay.com;

/**
 * One order to pay: what is bought, its price, the order number and where the payment service
 * reports the result.
 */
public class PayInfo {
    private String body;
    private String subject;
    /**
     * price goes into total_fee unchanged, so it must already be in the form the payment service
     * expects.
     */
    private String price;
    private String orderNo;
    private String notifyUrl;
    /**
     * notifyIp is stored and returned, but PayAgent's order string leaves it out.
     */
    private String notifyIp;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public String getNotifyIp() {
        return notifyIp;
    }

    public void setNotifyIp(String notifyIp) {
        this.notifyIp = notifyIp;
    }
}
