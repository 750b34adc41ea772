/*
 * Groups a token record, a standalone token string and a list of entries, each null until
 * assigned. Token and List1 are inner rather than static nested classes. Every instance of them
 * therefore holds a hidden reference to a MendeleyBean, has to be created through one, and writes
 * that whole bean when serialized.
 */
package org.sytavik.wbpalmstar.widgetone.uex11457435.Bean;

import java.io.Serializable;
import java.util.List;

public class MendeleyBean implements Serializable {


    /**
     * Separate from token.access_token; nothing here links the two, so setting one leaves the
     * other unchanged.
     */
    public String accesstoken;
    public Token token;
    public List<List1> list;

    public class Token implements Serializable {
        public String access_token;
        public String expires_in;
        public String token_type;
        public String scope;
        public String refresh_token;
        public String msso;
    }

    public class List1 implements Serializable {
        public String id;
        public String name;
        public String created;
        public String modified;
    }
}
