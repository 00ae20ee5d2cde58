package com.ellerio.story72h.util;

public class PinyinConverter {

    public static String toPinyin(String source){

        // The three format settings must be applied before the loop, since every converted
        // character is read through this same format object.
        b.a.a.a.b_2 format = new b.a.a.a.b_2();

        format.a(b.a.a.a.a_2.b);
        format.a(b.a.a.a.c_2.b);
        format.a(b.a.a.a.d_2.b);

        char[] input = source.trim().toCharArray();
        String output = "";

        try {
            for (int i= 0;i<input.length;i++){
                // Only characters in the U+4E00 to U+9FA5 range are converted; every other
                // character is copied unchanged.
                if (Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+")){
                    String[] temp = b.a.a.j.a(input[i],format);
                    // Only the first element of the returned array is used.
                    output += temp[0];
                } else {
                    output += Character.toString(input[i]);
                }
            }
        } catch (b.a.a.a.a.a_2 e) {
            e.printStackTrace();
        }

        return output;
    }
}
