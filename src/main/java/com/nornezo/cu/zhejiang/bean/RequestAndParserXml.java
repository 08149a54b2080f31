/*
 * Builds the XML request strings for the catalog and update services and turns catalog answers
 * into ContentListBean objects. Both request builders go through appendElement, which escapes each
 * value and drops nulls, so callers pass null for any filter they do not use. The pull parser
 * keeps at most one open content and one open image at a time. Each is attached to its parent only
 * when its end tag arrives, so an element cut off before its close tag is never added. getPerson
 * wraps Gson for the JSON answers.
 */
package com.nornezo.cu.zhejiang.bean;

import android.text.TextUtils;
import android.util.Xml;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nornezo.cu.zhejiang.MyApplication;
import com.nornezo.cu.zhejiang.utils.Constants;
import com.nornezo.sdk.models.item.Content;
import com.nornezo.sdk.models.item.ContentListBean;
import com.nornezo.sdk.models.item.ImageFile;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Builds the XML requests of the catalog and update services and reads their answers.
 */
public class RequestAndParserXml {
    private static final String XML_HEAD = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
    /**
     * Element names in output order; they line up by index with the values array in
     * requestFactory, so both must change together.
     */
    private static final String[] PARTS = {"folder_code", "site", "content_type", "keyword",
            "page_index", "page_size", "order"};

    /**
     * One element per part, in the order of PARTS; null parts are left out.
     */
    public static String requestFactory(String command, String folderCode, String site,
                                        String contentType, String keyword, String pageIndex,
                                        String pageSize, String order) {
        String[] values = {folderCode, site, contentType, keyword, pageIndex, pageSize, order};
        // The command is inserted into the attribute unescaped, unlike the element values.
        // Example: command SEARCH with only keyword "a&b", pageIndex "1" and pageSize "20" set
        // gives <request
        // command="SEARCH"><keyword>a&amp;b</keyword><page_index>1</page_index><page_size>20</page_size></request>
        // after the XML head.
        StringBuilder xml = new StringBuilder(XML_HEAD).append("<request command=\"").append(command).append("\">");
        for (int i = 0; i < PARTS.length; i++) {
            appendElement(xml, PARTS[i], values[i]);
        }
        return xml.append("</request>").toString();
    }

    /**
     * The update check: this app's package and version.
     */
    public static String requestUpdata() {
        StringBuilder xml = new StringBuilder(XML_HEAD).append("<request command=\"UPDATE_CHECK\">");
        // This depends on MyApplication.onCreate having run. If the version lookup failed there,
        // version_code is sent as 0 and version_name is left out because it is null.
        appendElement(xml, "package", MyApplication.context.getPackageName());
        appendElement(xml, "version_code", String.valueOf(Constants.versionCode));
        appendElement(xml, "version_name", Constants.versionName);
        return xml.append("</request>").toString();
    }

    private static void appendElement(StringBuilder xml, String name, String value) {
        if (value != null) {
            // TextUtils.htmlEncode escapes <, >, &, and both quote characters, so any text can be
            // placed in an element. An empty value still produces an empty element pair.
            xml.append('<').append(name).append('>').append(TextUtils.htmlEncode(value))
                    .append("</").append(name).append('>');
        }
    }

    /**
     * Adds each content element of the answer, with its image_file elements, to the bean.
     */
    public static void parserContentXml(String xml, ContentListBean bean) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(xml));
            Content content = null;
            ImageFile image = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // getName is null for text and document events, and the string literals are
                // compared against it with equals, so a null name never throws.
                String tag = parser.getName();
                if (event == XmlPullParser.START_TAG) {
                    if ("content".equals(tag)) {
                        content = new Content();
                    } else if ("image_file".equals(tag) && content != null) {
                        image = new ImageFile();
                    } else if ("url".equals(tag) && image != null) {
                        image.setUrl(parser.nextText());
                    } else if ("url".equals(tag) && content != null) {
                        content.setUrl(parser.nextText());
                    } else if ("name".equals(tag) && content != null) {
                        content.setName(parser.nextText());
                    } else if ("description".equals(tag) && content != null) {
                        content.setDescription(parser.nextText());
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("image_file".equals(tag) && image != null) {
                        // Because image is only created while content is non-null, content is set
                        // here. Clearing image afterwards means later url tags go back to the
                        // content.
                        content.getImage_files().add(image);
                        image = null;
                    } else if ("content".equals(tag) && content != null) {
                        // The content is appended to the bean's existing list, so parsing two
                        // answers into the same bean accumulates both.
                        bean.getContentList().add(content);
                        content = null;
                    }
                }
            }
        } catch (Exception e) {
            // A malformed answer stops the parse. Contents already closed stay in the bean, and
            // the one still open is dropped.
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the text is not JSON of that shape.
     */
    public static <T> T getPerson(String json, Class<T> cls) {
        try {
            // Malformed JSON throws JsonSyntaxException, a subclass of JsonParseException, so it
            // yields null. Gson also returns null for a null input.
            return new Gson().fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
