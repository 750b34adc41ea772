/*
 * Walks the reply with a pull parser, creating the OrderMessage when the ordermessage tag opens.
 * Each known child's text is copied into it, and at the end the result of the signature check is
 * stored. Tags other than the five named are skipped; if a tag repeats, the last value wins.
 */
package com.welmebex.up.lib.parser;

import com.welmebex.up.lib.domain.OrderMessage;
import com.welmebex.up.lib.utils.KeyUtils;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Reads the gateway's reply to an order, e.g.
 * {@code <ordermessage><status>0</status><oid>..</oid><tn>..</tn><sign>..</sign></ordermessage>}.
 * sign is checked over status + oid.
 */
public class OrderMsgParser {

    public static OrderMessage parser(InputStream inputStream, String encoding) throws Exception {
        XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(inputStream, encoding);
        int type = parser.getEventType();
        OrderMessage orderMessage = null;
        while (type != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG) {
                // ordermessage must open before any child tag, since the children write into the
                // object created here.
                if ("ordermessage".equals(parser.getName())) {
                    orderMessage = new OrderMessage();
                } else if ("status".equals(parser.getName())) {
                    // nextText reads the element's text and leaves the parser on its end tag,
                    // which next() below then steps past.
                    orderMessage.setStatus(parser.nextText());
                } else if ("oid".equals(parser.getName())) {
                    orderMessage.setOid(parser.nextText());
                } else if ("tn".equals(parser.getName())) {
                    orderMessage.setTn(parser.nextText());
                } else if ("sign".equals(parser.getName())) {
                    orderMessage.setSign(parser.nextText());
                }
            }
            type = parser.next();
        }
        // For status "0" and oid "A1" the text checked against sign is "0A1".
        orderMessage.setFlag(KeyUtils.getMd5ReStr(orderMessage.getStatus() + orderMessage.getOid(), orderMessage.getSign()));
        return orderMessage;
    }
}
