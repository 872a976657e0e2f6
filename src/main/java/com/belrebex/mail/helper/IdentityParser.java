/*
 * Turns an encoded identity settings string into a map keyed by IdentityField that holds only the
 * fields present. A leading '!' selects a URI query string whose parameter names come from each
 * field's value(); otherwise the string is read as colon-separated Base64 tokens in fixed
 * positions: length, signature, name, email, quoted text mode. Null or empty input gives an empty
 * map.
 */
package com.belrebex.mail.helper;

import android.net.Uri;

import com.fsck.k9.mail.filter.Base64;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class IdentityParser {
    public static Map<IdentityField, String> parseIdentity(String encodedSettings) {
        HashMap<IdentityField, String> identity = new HashMap<IdentityField, String>();

        if (encodedSettings != null && encodedSettings.length() >= 1) {
            // The length check sends a bare "!" or a two-character string such as "!a" to the
            // old-style branch instead.
            if (encodedSettings.charAt(0) == "!".charAt(0) && encodedSettings.length() > 2) {
                // URI-encoded query string after the leading '!'
                Uri.Builder builder = new Uri.Builder();
                // Everything after '!' becomes the raw query, e.g. "!a=1&b=2" gives "a=1&b=2";
                // getQueryParameter decodes escapes in the values it returns.
                builder.encodedQuery(encodedSettings.substring(1));
                Uri uri = builder.build();

                for (IdentityField field : IdentityField.values()) {
                    String value = uri.getQueryParameter(field.value());
                    if (value != null) {
                        identity.put(field, value);
                    }
                }

                for (IdentityField field : IdentityField.getIntegerFields()) {
                    if (identity.get(field) != null) {
                        try {
                            Integer.parseInt(identity.get(field));
                        } catch (NumberFormatException e) {
                            // Bad integer input is ignored
                        }
                    }
                }
            } else {
                // Old style encoding
                StringTokenizer tokenizer = new StringTokenizer(encodedSettings, ":", false);
                // Tokens are positional and StringTokenizer returns no empty tokens, so an empty
                // slot between two colons moves every later value one field earlier; missing
                // trailing tokens leave those fields absent.
                if (tokenizer.hasMoreTokens()) {
                    String length = Base64.decode(tokenizer.nextToken());
                    try {
                        // Going through Integer normalises the value, e.g. "007" is stored as "7";
                        // a non-numeric length is dropped and parsing goes on with the signature.
                        length = Integer.valueOf(length).toString();
                        identity.put(IdentityField.LENGTH, length);
                    } catch (Exception e) {
                        // Bad integer input; don't save this value
                    }
                }

                if (tokenizer.hasMoreTokens()) {
                    String signature = Base64.decode(tokenizer.nextToken());
                    identity.put(IdentityField.SIGNATURE, signature);
                }

                if (tokenizer.hasMoreTokens()) {
                    String name = Base64.decode(tokenizer.nextToken());
                    identity.put(IdentityField.NAME, name);
                }

                if (tokenizer.hasMoreTokens()) {
                    String email = Base64.decode(tokenizer.nextToken());
                    identity.put(IdentityField.EMAIL, email);
                }

                if (tokenizer.hasMoreTokens()) {
                    String quotedTextMode = Base64.decode(tokenizer.nextToken());
                    identity.put(IdentityField.QUOTED_TEXT_MODE, quotedTextMode);
                }
            }
        }

        return identity;
    }
}
