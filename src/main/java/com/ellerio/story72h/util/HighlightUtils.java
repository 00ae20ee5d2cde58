/*
 * Turns a search keyword into a regular expression of escaped characters and wraps each match in
 * the given text in an HTML font tag of a given color. It also extracts regex matches from text,
 * optionally stripping a leading marker, and turns names into Tag objects. highlightMatches chains
 * toUnicodeRegex and highlightText. The static matchedTexts list is scratch space shared between
 * calls; highlightText clears it before and after use and returns before touching it when called
 * off the main thread.
 */
package com.ellerio.story72h.util;

import android.os.Looper;
import android.text.TextUtils;

import com.ellerio.story72h.bean.net.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighlightUtils {

    private static ArrayList<String> matchedTexts = new ArrayList<>();

    /**
     * @param input   原字符串
     * @param keyword 高亮的字符串
     * @return 匹配并高亮字符串
     */
    public static String highlightMatches(String input,String keyword, boolean caseSensitive, String highlightColor) {
        String regex = toUnicodeRegex(keyword,caseSensitive);
        String result = highlightText(input, regex, highlightColor);
        return result;
    }

    public static String toUnicodeRegex(String input, boolean caseSensitive) {
        if (!(input == null || input.length() == 0)) {
            char[] ch = input.toCharArray();
            StringBuilder unicode = new StringBuilder();
            for (int i = 0, max = ch.length; i < max; i++) {
                int codePoint = ch[i];
                if (codePoint <= 0xFF) { //0~255 , raw characters
                    if (caseSensitive) {
                        unicode.append("\\u00" + Integer.toHexString(codePoint));
                    } else {
                        if (codePoint >= 0x61 && codePoint <= 0x7A) {
                            unicode.append("(\\u00" + Integer.toHexString(codePoint));
                            codePoint -= 0x20;
                            unicode.append("|\\u00" + Integer.toHexString(codePoint) + ")");
                        } else if (codePoint >= 0x41 && codePoint <= 0x5A) {
                            unicode.append("(\\u00" + Integer.toHexString(codePoint));
                            codePoint += 0x20;
                            unicode.append("|\\u00" + Integer.toHexString(codePoint) + ")");
                        } else {
                            unicode.append("\\u00" + Integer.toHexString(codePoint));
                        }
                    }
                } else {
                    unicode.append(String.format("\\u%04x", codePoint));
                }
            }
            input = unicode.toString();
        }
        return input;
    }

    /**
     * 用正则表达式将文本指定的关键字高亮显示。
     *
     * @param input          The searched string.
     * @param regex          The regex.
     * @param highlightColor The highlight color.
     * @return A string highlighted with specified keyword.
     */
    public static String highlightText(String input, String regex, String highlightColor) {
        if (input == null || input.length() == 0) return input;
        // Highlighting is only applied on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) return input;

        Pattern p;
        Matcher m;
        String parsedContent;

        try {
            parsedContent = input;
            // Every % is doubled first so that literal percent signs survive when the result is
            // used as a format string, and each match is then replaced by %s. For input "50% cat"
            // and the pattern for "cat", the result is "50%% %s", which formats back to "50% <font
            // ...>cat</font>".
            parsedContent = parsedContent.replaceAll("%", "%%");
            parsedContent = parsedContent.replaceAll(regex, "%s");
            // An invalid regex throws here or in replaceAll, and the input is returned unchanged.
            p = Pattern.compile(regex);
            m = p.matcher(input);
        } catch (Exception e) {
            e.printStackTrace();
            return input;
        }
        matchedTexts.clear();
        // Matches are collected in order, so the i-th %s receives the i-th match with its original
        // case.
        while (m.find()) {
            matchedTexts.add(m.group());
        }
        // With no matches, the original input is returned, not the copy with doubled percent
        // signs.
        if (matchedTexts.size() != 0) {
            Object[] array = matchedTexts.toArray();
            for (int i = 0; i < array.length; i++) {
                array[i] = "<font color=\"" + highlightColor + "\">" + array[i] + "</font>";
            }
            matchedTexts.clear();
            try {
                // If formatting throws, the input is returned without highlighting.
                input = String.format(parsedContent, array);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return input;
    }


    /**
     * 利用正则表达式提取TAG中的数据信息
     *
     * @param content        String
     * @param regexInfo      String
     * @param removeLeadInfo String
     * @return List<String>
     */
    public static List<String> extractMatches(String content, String regexInfo,String removeLeadInfo) {
        // Returns the full text of every match of regexInfo, in order. When removeLeadInfo is
        // non-empty, each match that starts with it has every occurrence of it removed by
        // String.replace and is then trimmed, e.g. pattern "#\w+" with marker "#" turns "#cats"
        // into "cats". Null or blank content gives an empty list.
        List<String> tagBriefInfoList = new ArrayList<>();
        if (content == null || content.trim().length() == 0) return tagBriefInfoList;

        // An invalid regexInfo throws PatternSyntaxException to the caller.
        Pattern infoPattern = java.util.regex.Pattern.compile(regexInfo);
        Matcher infoMatcher = infoPattern.matcher(content);

        while (infoMatcher.find()) {
            tagBriefInfoList.add(infoMatcher.group());
        }

        if (tagBriefInfoList.size() > 0){
            String[] temp = tagBriefInfoList.toArray(new String[tagBriefInfoList.size()]);
            for (int i = 0; i < temp.length; i++){
                if (temp[i] == null || TextUtils.isEmpty(removeLeadInfo)) continue;
                if (temp[i].startsWith(removeLeadInfo)
                        && !TextUtils.isEmpty(removeLeadInfo))
                    temp[i] = temp[i].replace(removeLeadInfo,"").trim();
            }

            tagBriefInfoList.clear();
            for (String item : temp){
                tagBriefInfoList.add(item);
            }
        }
        return tagBriefInfoList;
    }


    /**
     * Each non-null name becomes a Tag with only its trimmed name set and its id and count null.
     * Null names are skipped, and a null list gives an empty list.
     */
    public static List<Tag> toTags(List<String> extractTagNameList){
        List<Tag> extractTags = new ArrayList<>();
        Tag tag;
        if (extractTagNameList != null) {
            for (String tagName : extractTagNameList) {
                if (tagName != null) {
                    tag = new Tag();
                    tag.tag_id = null;
                    tag.name = tagName.trim();
                    tag.file_count = null;
                    extractTags.add(tag);
                }
            }
        }
        return extractTags;
    }
}
