/*
 * Reads settings from an XML file into an in-memory map and answers lookups by name. Every start
 * tag that has a name attribute counts, at any nesting depth, with its value attribute as the
 * value. Later duplicates replace earlier ones. Loading more files adds to the same map, and
 * nothing clears it.
 */
package com.nornezo.cu.zhejiang.player.PlayerBehavior;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads the settings of a config file: each element with a name and a value attribute.
 */
public class AppBehaviorManagerImpl implements AppBehaviorManager {
    private final Map<String, String> mSettings = new HashMap<String, String>();

    public AppBehaviorManagerImpl(Context context) {
    }

    @Override
    public void loadCfgFile(String path) {
        try {
            // A missing file or bad XML is printed and swallowed; settings read before the failure
            // stay in the map.
            FileInputStream in = new FileInputStream(path);
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    // Attributes can only be read on a START_TAG, hence the guard. Tags without a
                    // name attribute are skipped.
                    String name = event == XmlPullParser.START_TAG ? parser.getAttributeValue(null, "name") : null;
                    if (name != null) {
                        mSettings.put(name, parser.getAttributeValue(null, "value"));
                    }
                }
            } finally {
                // The stream is closed in finally, so a parse error does not leave the file open.
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getSetting(String name) {
        // Returns null both for an unknown name and for a name whose element had no value
        // attribute. Example: <a name="x" value="1"/> followed by <b name="x"/> leaves
        // getSetting("x") returning null.
        return mSettings.get(name);
    }
}
