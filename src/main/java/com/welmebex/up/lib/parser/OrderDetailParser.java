/*
 * Reads an XML order response from a stream into an OrderDetail or an Fsmessage by walking
 * pull-parser events and copying the text of each recognized element into the matching setter.
 * Both OrderDetail readers use the same loop: the root tag creates the object, later child tags
 * fill it, and once the document ends, oid, pstatus, amount and moneytype are joined and passed
 * with the sign text to KeyUtils.getMd5ReStr, whose result becomes the flag. The static reader
 * recognizes a wider set of tags than the instance override. The Fsmessage reader uses the same
 * loop but has no flag step. Each call builds its own parser, so calls share no state.
 */
package com.welmebex.up.lib.parser;

import com.welmebex.up.lib.domain.Fsmessage;
import com.welmebex.up.lib.domain.OrderDetail;
import com.welmebex.up.lib.utils.KeyUtils;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Subclasses BaseXMLParser for OrderDetail. Only parseXML overrides; parser and parFir are static
 * and need no instance.
 */
public class OrderDetailParser extends BaseXMLParser<OrderDetail> {

	/**
	 * Reads the stream to its end and returns null when no ordermessage element appears. It
	 * recognizes the root plus 29 field tags. Any other element, such as servicetype or the bill
	 * and ship tags that the static parser method handles, is passed over, and its field stays at
	 * whatever OrderDetail starts with.
	 */
	@Override
	public OrderDetail parseXML(InputStream inputStream,
			String encoding) throws Exception {
		// A fresh factory and parser are built on every call, so concurrent calls never share
		// parser state.
		XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
		// Under the XmlPullParser contract, a null encoding lets the parser detect the encoding
		// from the stream itself.
		parser.setInput(inputStream, encoding);
		// The first event is START_DOCUMENT. It falls to the default branch, and the next() at the
		// bottom of the loop moves on to the first real event.
		int type = parser.getEventType();
		OrderDetail orderMessage = null;
		while (type != XmlPullParser.END_DOCUMENT) {
			switch (type) {
				case XmlPullParser.START_TAG:
					// Precondition: this root tag must open before any field tag, because every
					// other branch calls a setter on this variable, which is still null until this
					// point. A second ordermessage element replaces the object, so fields read
					// before it are lost.
					if ("ordermessage".equals(parser.getName())) {
						orderMessage = new OrderDetail();
					} else if ("status".equals(parser.getName())) {
						// nextText returns the element's text, or an empty string for an empty
						// element, and leaves the parser on that element's END_TAG. An element
						// that contains child elements makes it throw. If the same tag appears
						// twice, the later text wins.
						orderMessage.setStatus(parser.nextText());
					} else if ("statusdesc".equals(parser.getName())) {
						orderMessage.setStatusdesc(parser.nextText());
					} else if ("mid".equals(parser.getName())) {
						orderMessage.setMid(parser.nextText());
					} else if ("oid".equals(parser.getName())) {
						orderMessage.setOid(parser.nextText());
					} else if ("orderindex".equals(parser.getName())) {
						orderMessage.setOrderindex(parser.nextText());
					} else if ("pmode".equals(parser.getName())) {
						orderMessage.setPmode(parser.nextText());
					} else if ("pstatus".equals(parser.getName())) {
						orderMessage.setPstatus(parser.nextText());
					} else if ("pstring".equals(parser.getName())) {
						orderMessage.setPstring(parser.nextText());
					} else if ("amount".equals(parser.getName())) {
						orderMessage.setAmount(parser.nextText());
					} else if ("moneytype".equals(parser.getName())) {
						orderMessage.setMoneytype(parser.nextText());
					} else if ("isvirement".equals(parser.getName())) {
						orderMessage.setIsvirement(parser.nextText());
					} else if ("sign".equals(parser.getName())) {
						orderMessage.setSign(parser.nextText());
					} else if ("paydate".equals(parser.getName())) {
						orderMessage.setPaydate(parser.nextText());
					} else if ("merdata".equals(parser.getName())) {
						orderMessage.setMerdata(parser.nextText());
					} else if ("rcvname".equals(parser.getName())) {
						orderMessage.setRcvname(parser.nextText());
					} else if ("cardno".equals(parser.getName())) {
						orderMessage.setCardno(parser.nextText());
					} else if ("errorcode".equals(parser.getName())) {
						orderMessage.setErrorcode(parser.nextText());
					} else if ("erroraction".equals(parser.getName())) {
						orderMessage.setErroraction(parser.nextText());
					} else if ("responsetimes".equals(parser.getName())) {
						orderMessage.setResponsetimes(parser.nextText());
					} else if ("orderimage".equals(parser.getName())) {
						orderMessage.setOrderimage(parser.nextText());
					} else if ("rcvaddr".equals(parser.getName())) {
						orderMessage.setRcvaddr(parser.nextText());
					} else if ("ordmail".equals(parser.getName())) {
						orderMessage.setOrdmail(parser.nextText());
					} else if ("idtype".equals(parser.getName())) {
						orderMessage.setIdtype(parser.nextText());
					} else if ("idnumber".equals(parser.getName())) {
						orderMessage.setIdnumber(parser.nextText());
					} else if ("orderdate".equals(parser.getName())) {
						orderMessage.setOrderdate(parser.nextText());
					} else if ("mername".equals(parser.getName())) {
						orderMessage.setMername(parser.nextText());
					} else if ("csk_merdate".equals(parser.getName())) {
						orderMessage.setMerdate(parser.nextText());
					} else if ("csk_gotourl".equals(parser.getName())) {
						orderMessage.setGotourl(parser.nextText());
					} else if ("csk_rcvname".equals(parser.getName())) {
						orderMessage.setCskRcvName(parser.nextText());
					}
					break;
				// Closing tags need no work. After nextText the parser already sits on the
				// END_TAG, and the next() below moves past it.
				case XmlPullParser.END_TAG:
					break;
				default:
					break;
			}
			// next() rather than nextToken(), so comments and processing instructions never reach
			// the switch.
			type = parser.next();
		}
		// Null here means the stream held no ordermessage element, and the flag step cannot run
		// without an object.
		if (orderMessage == null) {
			return null;
		}
		// signature check over oid, pstatus, amount and moneytype
		String finalStr = orderMessage.getOid() + orderMessage.getPstatus() + orderMessage.getAmount() + orderMessage.getMoneytype();
		// The four values are joined with no separators. For example, oid A1, pstatus 1, amount
		// 10.00 and moneytype 0 give "A1110.000". If a getter returns null, Java concatenation
		// inserts the text "null" in its place. The joined string and the sign text go to
		// KeyUtils.getMd5ReStr, and its result is stored as the flag.
		orderMessage.setFlag(KeyUtils.getMd5ReStr(finalStr, orderMessage.getSign()));
		// The caller gets the populated object. The flag is the only field set by computation
		// rather than read from a tag.
		return orderMessage;
	}


	/**
	 * Runs the same event loop as parseXML and the same flag step, but also accepts service,
	 * contact, billing, shipping, merdata1 to merdata19, travel, site and item tags. Because it is
	 * static, it is reached directly rather than through a BaseXMLParser reference.
	 */
	public static OrderDetail parser(InputStream inputStream,
			String encoding) throws Exception {
		XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
		parser.setInput(inputStream, encoding);
		int type = parser.getEventType();
		OrderDetail orderMessage = null;
		while (type != XmlPullParser.END_DOCUMENT) {
			switch (type) {
				case XmlPullParser.START_TAG:
					// The same precondition as in parseXML applies: the ordermessage element must
					// open before any field tag.
					if ("ordermessage".equals(parser.getName())) {
						orderMessage = new OrderDetail();
					} else if ("status".equals(parser.getName())) {
						orderMessage.setStatus(parser.nextText());
					} else if ("statusdesc".equals(parser.getName())) {
						orderMessage.setStatusdesc(parser.nextText());
					} else if ("mid".equals(parser.getName())) {
						orderMessage.setMid(parser.nextText());
					} else if ("oid".equals(parser.getName())) {
						orderMessage.setOid(parser.nextText());
					} else if ("orderindex".equals(parser.getName())) {
						orderMessage.setOrderindex(parser.nextText());
					} else if ("pmode".equals(parser.getName())) {
						orderMessage.setPmode(parser.nextText());
					} else if ("pstatus".equals(parser.getName())) {
						orderMessage.setPstatus(parser.nextText());
					} else if ("pstring".equals(parser.getName())) {
						orderMessage.setPstring(parser.nextText());
					} else if ("amount".equals(parser.getName())) {
						orderMessage.setAmount(parser.nextText());
					} else if ("moneytype".equals(parser.getName())) {
						orderMessage.setMoneytype(parser.nextText());
					} else if ("isvirement".equals(parser.getName())) {
						orderMessage.setIsvirement(parser.nextText());
					} else if ("sign".equals(parser.getName())) {
						orderMessage.setSign(parser.nextText());
					} else if ("paydate".equals(parser.getName())) {
						orderMessage.setPaydate(parser.nextText());
					} else if ("merdata".equals(parser.getName())) {
						orderMessage.setMerdata(parser.nextText());
					} else if ("rcvname".equals(parser.getName())) {
						orderMessage.setRcvname(parser.nextText());
					} else if ("cardno".equals(parser.getName())) {
						orderMessage.setCardno(parser.nextText());
					} else if ("errorcode".equals(parser.getName())) {
						orderMessage.setErrorcode(parser.nextText());
					} else if ("erroraction".equals(parser.getName())) {
						orderMessage.setErroraction(parser.nextText());
					} else if ("responsetimes".equals(parser.getName())) {
						orderMessage.setResponsetimes(parser.nextText());
					} else if ("orderimage".equals(parser.getName())) {
						orderMessage.setOrderimage(parser.nextText());
					} else if ("rcvaddr".equals(parser.getName())) {
						orderMessage.setRcvaddr(parser.nextText());
					} else if ("ordmail".equals(parser.getName())) {
						orderMessage.setOrdmail(parser.nextText());
					} else if ("idtype".equals(parser.getName())) {
						orderMessage.setIdtype(parser.nextText());
					} else if ("idnumber".equals(parser.getName())) {
						orderMessage.setIdnumber(parser.nextText());
					} else if ("orderdate".equals(parser.getName())) {
						orderMessage.setOrderdate(parser.nextText());
					} else if ("mername".equals(parser.getName())) {
						orderMessage.setMername(parser.nextText());
					} else if ("servicetype".equals(parser.getName())) {
						orderMessage.setServicetype(parser.nextText());
					} else if ("ordtel".equals(parser.getName())) {
						orderMessage.setOrdtel(parser.nextText());
					} else if ("producttype".equals(parser.getName())) {
						orderMessage.setProducttype(parser.nextText());
					} else if ("idname".equals(parser.getName())) {
						orderMessage.setIdname(parser.nextText());
					} else if ("idcountry".equals(parser.getName())) {
						orderMessage.setIdcountry(parser.nextText());
					} else if ("idaddress".equals(parser.getName())) {
						orderMessage.setIdaddress(parser.nextText());
					} else if ("userref".equals(parser.getName())) {
						orderMessage.setUserref(parser.nextText());
					} else if ("billstreet".equals(parser.getName())) {
						orderMessage.setBillstreet(parser.nextText());
					} else if ("billcity".equals(parser.getName())) {
						orderMessage.setBillcity(parser.nextText());
					} else if ("billstate".equals(parser.getName())) {
						orderMessage.setBillstate(parser.nextText());
					} else if ("billpost".equals(parser.getName())) {
						orderMessage.setBillpost(parser.nextText());
					} else if ("billcountry".equals(parser.getName())) {
						orderMessage.setBillcountry(parser.nextText());
					} else if ("billphone".equals(parser.getName())) {
						orderMessage.setBillphone(parser.nextText());
					} else if ("billemail".equals(parser.getName())) {
						orderMessage.setBillemail(parser.nextText());
					} else if ("shipstreet".equals(parser.getName())) {
						orderMessage.setShipstreet(parser.nextText());
					} else if ("shipcity".equals(parser.getName())) {
						orderMessage.setShipcity(parser.nextText());
					} else if ("shipstate".equals(parser.getName())) {
						orderMessage.setShipstate(parser.nextText());
					} else if ("shippost".equals(parser.getName())) {
						orderMessage.setShippost(parser.nextText());
					} else if ("shipcountry".equals(parser.getName())) {
						orderMessage.setShipcountry(parser.nextText());
					} else if ("shipphone".equals(parser.getName())) {
						orderMessage.setShipphone(parser.nextText());
					} else if ("shipemail".equals(parser.getName())) {
						orderMessage.setShipemail(parser.nextText());
					} else if ("merdata1".equals(parser.getName())) {
						orderMessage.setMerdata1(parser.nextText());
					} else if ("merdata2".equals(parser.getName())) {
						orderMessage.setMerdata2(parser.nextText());
					} else if ("merdata3".equals(parser.getName())) {
						orderMessage.setMerdata3(parser.nextText());
					} else if ("merdata4".equals(parser.getName())) {
						orderMessage.setMerdata4(parser.nextText());
					} else if ("merdata5".equals(parser.getName())) {
						orderMessage.setMerdata5(parser.nextText());
					} else if ("merdata6".equals(parser.getName())) {
						orderMessage.setMerdata6(parser.nextText());
					} else if ("merdata7".equals(parser.getName())) {
						orderMessage.setMerdata7(parser.nextText());
					} else if ("merdata8".equals(parser.getName())) {
						orderMessage.setMerdata8(parser.nextText());
					} else if ("merdata9".equals(parser.getName())) {
						orderMessage.setMerdata9(parser.nextText());
					} else if ("merdata10".equals(parser.getName())) {
						orderMessage.setMerdata10(parser.nextText());
					} else if ("merdata11".equals(parser.getName())) {
						orderMessage.setMerdata11(parser.nextText());
					} else if ("merdata12".equals(parser.getName())) {
						orderMessage.setMerdata12(parser.nextText());
					} else if ("merdata13".equals(parser.getName())) {
						orderMessage.setMerdata13(parser.nextText());
					} else if ("merdata14".equals(parser.getName())) {
						orderMessage.setMerdata14(parser.nextText());
					} else if ("merdata15".equals(parser.getName())) {
						orderMessage.setMerdata15(parser.nextText());
					} else if ("merdata16".equals(parser.getName())) {
						orderMessage.setMerdata16(parser.nextText());
					} else if ("merdata17".equals(parser.getName())) {
						orderMessage.setMerdata17(parser.nextText());
					} else if ("merdata18".equals(parser.getName())) {
						orderMessage.setMerdata18(parser.nextText());
					} else if ("merdata19".equals(parser.getName())) {
						orderMessage.setMerdata19(parser.nextText());
					} else if ("traveltype".equals(parser.getName())) {
						orderMessage.setTraveltype(parser.nextText());
					} else if ("travelroute".equals(parser.getName())) {
						orderMessage.setTravelroute(parser.nextText());
					} else if ("traveldeparttime".equals(parser.getName())) {
						orderMessage.setTraveldeparttime(parser.nextText());
					} else if ("isshowmername".equals(parser.getName())) {
						orderMessage.setIsshowmername(parser.nextText());
					} else if ("sitename".equals(parser.getName())) {
						orderMessage.setSitename(parser.nextText());
					} else if ("rmbamount".equals(parser.getName())) {
						orderMessage.setRmbamount(parser.nextText());
					} else if ("itemquantity".equals(parser.getName())) {
						orderMessage.setProductItemCount(parser.nextText());
					} else if ("itemunitprice".equals(parser.getName())) {
						orderMessage.setProductItemPrice(parser.nextText());
					} else if ("csk_merdate".equals(parser.getName())) {
						orderMessage.setMerdate(parser.nextText());
					} else if ("csk_gotourl".equals(parser.getName())) {
						orderMessage.setGotourl(parser.nextText());
					} else if ("csk_rcvname".equals(parser.getName())) {
						orderMessage.setCskRcvName(parser.nextText());
					}

					break;
				case XmlPullParser.END_TAG:
					break;
				default:
					break;
			}
			// As in parseXML, next() steps past the END_TAG that nextText left the parser on.
			type = parser.next();
		}
		if (orderMessage == null) {
			return null;
		}
		// signature check over oid, pstatus, amount and moneytype
		String finalStr = orderMessage.getOid() + orderMessage.getPstatus() + orderMessage.getAmount() + orderMessage.getMoneytype();
		// This is the same computation as in parseXML. Given equal oid, pstatus, amount, moneytype
		// and sign, both readers store the same flag.
		orderMessage.setFlag(KeyUtils.getMd5ReStr(finalStr, orderMessage.getSign()));
		return orderMessage;
	}

	/**
	 * Reads a document whose root is fsmessage into an Fsmessage, with eleven recognized field
	 * tags. It returns null when no fsmessage element is present. Unlike the OrderDetail readers,
	 * it derives no value after parsing.
	 */
	public static Fsmessage parFir(InputStream inputStream,
			String encoding) throws Exception {
		XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
		parser.setInput(inputStream, encoding);
		int type = parser.getEventType();
		Fsmessage fsmessage = null;
		while (type != XmlPullParser.END_DOCUMENT) {
			switch (type) {
				case XmlPullParser.START_TAG:
					// The fsmessage element must open before any field tag, because the setters
					// below act on the object created here.
					if ("fsmessage".equals(parser.getName())) {
						fsmessage = new Fsmessage();
					} else if ("status".equals(parser.getName())) {
						fsmessage.setStatus(parser.nextText());
					} else if ("statusdesc".equals(parser.getName())) {
						// Fsmessage setters use camel case (setStatusDesc, setFraudService),
						// unlike OrderDetail's lowercase setStatusdesc, even for the same tag
						// names.
						fsmessage.setStatusDesc(parser.nextText());
					} else if ("mid".equals(parser.getName())) {
						fsmessage.setMid(parser.nextText());
					} else if ("fraudservice".equals(parser.getName())) {
						fsmessage.setFraudService(parser.nextText());
					} else if ("datamodel".equals(parser.getName())) {
						fsmessage.setDataModel(parser.nextText());
					} else if ("preauthservice".equals(parser.getName())) {
						fsmessage.setPreauthService(parser.nextText());
					} else if ("cbpservice".equals(parser.getName())) {
						fsmessage.setCbpService(parser.nextText());
					} else if ("clientkey".equals(parser.getName())) {
						fsmessage.setClientKey(parser.nextText());
					} else if ("upmpbank".equals(parser.getName())) {
						fsmessage.setUpmpbank(parser.nextText());
					} else if ("serviceoption".equals(parser.getName())) {
						fsmessage.setServiceoption(parser.nextText());
					} else if ("sign".equals(parser.getName())) {
						// The sign text is stored exactly as read. No call to KeyUtils is made in
						// this method.
						fsmessage.setSign(parser.nextText());
					}
					break;
				case XmlPullParser.END_TAG:
					break;
				default:
					break;
			}
			// The loop runs to END_DOCUMENT, so the whole stream is consumed even after every
			// known tag has been read.
			type = parser.next();
		}
		// The object is returned as parsed, or null when the stream had no fsmessage root.
		return fsmessage;
	}
}
