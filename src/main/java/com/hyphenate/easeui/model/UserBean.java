/*
 * Gson target for a user card carried in chat messages; the nested Friend under txt repeats the
 * outer field names, and the type11 row in EaseChatRowTxtImgExpression reads only the outer ones,
 * preferring avatar to headpic and nick to nickname.
 */
package com.hyphenate.easeui.model;

import java.io.Serializable;

public class UserBean implements Serializable {

    public String username ;
    public String nick ;
    public String avatar ;
    public String phone ;
    public String sex ;
    public String headpic ;
    public String nickname ;
    public String form;
    public String company_name;

    public Friend txt;

    public static class Friend{
        public String username ;
        public String nick ;
        public String avatar ;
        public String phone ;
        public String sex ;
        public String headpic ;
        public String nickname ;
        public String form;
        public String company_name;
    }

}
