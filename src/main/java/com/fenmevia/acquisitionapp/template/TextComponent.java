/*
 * Gathers repeated OCR readings for one text region and reports the most frequent one as its
 * value. putText counts each reading in mStringHashMap, text picks the reading with the highest
 * count, hasTextConfidence reports whether any reading repeated, and toXml escapes that text for
 * output. Letter size limits let callers test whether a bounding box fits a single character.
 */
package com.fenmevia.acquisitionapp.template;

import com.fenmevia.acquisitionapp.imageprocessing.text.LetterSize;
import com.fenmevia.appit.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringEscapeUtils;
import org.opencv.core.Rect;

public class TextComponent extends Component {

    public int text_lines = 1;
    public LetterSize letterWidth;
    public LetterSize letterHeight;
    HashMap<String, Integer> mStringHashMap;
    public String fontCode = "";
    public String whitelistChars = "";
    public String whiteListConfigCode = "";
    public List<RegexData> regexData = new ArrayList<>();
    public String dateFormat = "";

    public TextComponent() {
        this.letterWidth = new LetterSize();
        this.letterHeight = new LetterSize();
        this.mStringHashMap = new HashMap<>();
    }

    public synchronized boolean isBoundingRectCorrectSizeForLetter(Rect boundingRect) {
        return isBoundingRectCorrectSizeForLetter(boundingRect, 1);
    }
    /**
     * A box passes only when its width and height both fall within their inclusive min to max
     * limits scaled by the factor, which applies to the height limits too. For example,
     * letterWidth 10 to 20 with factor 1.5 accepts widths 15 through 30.
     */
    public synchronized boolean isBoundingRectCorrectSizeForLetter(Rect boundingRect, double widthFactor ) {
        if (boundingRect.width < (letterWidth.min * widthFactor) ||
                boundingRect.width > (letterWidth.max * widthFactor) ||
                boundingRect.height < (letterHeight.min * widthFactor) ||
                boundingRect.height > (letterHeight.max * widthFactor)) {
            return false;
        }

        return true;
    }

    /**
     * True only when the region and both letter size ranges report valid.
     */
    synchronized boolean isTextRegion() {
        return roi.isValid() && letterWidth.isValid() && letterHeight.isValid();
    }

    /**
     * True once any single reading has been counted at least twice.
     */
    public synchronized boolean hasTextConfidence(){
        for(Map.Entry<String, Integer> entry : mStringHashMap.entrySet()){
            if(entry.getValue() >= 2){
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the same majority vote as OfflineImageProcessingResult.getText: ties go to the entry
     * that HashMap iteration reaches first, and no readings give "".
     */
    public synchronized String text() {
        if(mStringHashMap.isEmpty())
            return "";
        Map.Entry<String, Integer> finalEntry = null;
        for (Map.Entry<String, Integer> entry : mStringHashMap.entrySet()) {
            if (finalEntry != null) {
                if (entry.getValue() > finalEntry.getValue()) {
                    finalEntry = entry;
                }
            } else {
                finalEntry = entry;
            }
        }

        return finalEntry.getKey();
    }


    @Override
    public synchronized String toXml() {

        String finalStr = "";
        finalStr = "<Component>\n<Name>" + name + "</Name>\n";
        String val = removeUnicodeCharacter(StringEscapeUtils.escapeXml10(text()));
        finalStr += "<Value>" + val + "</Value>\n";
        finalStr += "</Component>\n";
        return finalStr;
    }

    public synchronized void putText(String text) {
        Integer tempInt = mStringHashMap.get(text);
        tempInt = (tempInt != null) ? tempInt + 1 : 1;
        mStringHashMap.put(text, tempInt);
    }


    /**
     * Deletes each literal sequence of a backslash, a u and four hex digits, such as the six
     * characters backslash, u, 0, 0, E, 9. Input that StringUtil.isEmpty treats as empty is
     * returned unchanged.
     */
    public static String removeUnicodeCharacter(String inputString){

        if(StringUtil.isEmpty(inputString)){
            return inputString;
        }

        Pattern unicodePattern = Pattern.compile("\\\\u(\\p{XDigit}{4})");
        Matcher unicodeMatcher = unicodePattern.matcher(inputString);
        StringBuffer unicodeBuffer = new StringBuffer(inputString.length());
        while (unicodeMatcher.find()) {
            // Replacing a match with "" drops it; appendReplacement copies the text before the
            // match, and appendTail adds whatever follows the last match.
            unicodeMatcher.appendReplacement(unicodeBuffer, "");
        }
        unicodeMatcher.appendTail(unicodeBuffer);
        return unicodeBuffer.toString();

    }


    /**
     * Pairs a search regex with its replacement text; a component keeps a list of these in
     * regexData.
     */
    public static class RegexData{
        public String regexSearch;
        public String regexReplaceWith;

        public RegexData(String regexSearch, String regexReplaceWith){
            this.regexSearch = regexSearch;
            this.regexReplaceWith = regexReplaceWith;
        }
    }

}
