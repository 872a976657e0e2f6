/*
 * Stand-in for the mail library com.fsck.k9.mail, which no registry serves. Own code, written from
 * this project's calls, with the members that it calls; the IMAP and SMTP work is handed to Jakarta
 * Mail (org.eclipse.angus:angus-mail).
 */
package com.fsck.k9.mail;

import java.util.ArrayList;
import java.util.List;

/**
 * A mail address and its display name. Lists are written as RFC 822 text ("Name" &lt;a@b&gt;, ...)
 * and parsed back from it.
 */
public class Address {
    private final String mAddress;
    private String mPersonal;
    private String mUid;

    public Address(String address, String personal) {
        this.mAddress = address;
        this.mPersonal = personal == null || personal.isEmpty() ? null : personal;
    }

    public Address(String address) {
        this(address, null);
    }

    public String getAddress() {
        return mAddress;
    }

    public String getPersonal() {
        return mPersonal;
    }

    public void setPersonal(String personal) {
        this.mPersonal = personal == null || personal.isEmpty() ? null : personal;
    }

    /** The id of the app user that this address belongs to, when known. */
    public String getUid() {
        return mUid;
    }

    public void setUid(String uid) {
        this.mUid = uid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Address && mAddress != null && mAddress.equalsIgnoreCase(((Address) o).mAddress);
    }

    @Override
    public int hashCode() {
        return mAddress == null ? 0 : mAddress.toLowerCase().hashCode();
    }

    @Override
    public String toString() {
        if (mPersonal == null) {
            return mAddress;
        }
        return "\"" + mPersonal.replace("\"", "") + "\" <" + mAddress + ">";
    }

    public static String toString(Address[] addresses) {
        if (addresses == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (Address a : addresses) {
            if (sb.length() > 0) {
                sb.append(", ");
            }
            sb.append(a.toString());
        }
        return sb.toString();
    }

    /** Parses a comma-separated list; an entry without '@' is left out. */
    public static Address[] parse(String list) {
        List<Address> result = new ArrayList<>();
        if (list == null) {
            return new Address[0];
        }
        StringBuilder item = new StringBuilder();
        boolean quoted = false;
        for (char c : (list + ",").toCharArray()) {
            if (c == '"') {
                quoted = !quoted;
                item.append(c);
            } else if ((c == ',' || c == ';') && !quoted) {
                Address a = parseOne(item.toString().trim());
                if (a != null) {
                    result.add(a);
                }
                item.setLength(0);
            } else {
                item.append(c);
            }
        }
        return result.toArray(new Address[0]);
    }

    private static Address parseOne(String text) {
        int lt = text.lastIndexOf('<');
        int gt = text.lastIndexOf('>');
        String address;
        String personal = null;
        if (lt >= 0 && gt > lt) {
            address = text.substring(lt + 1, gt).trim();
            personal = text.substring(0, lt).trim().replace("\"", "");
        } else {
            address = text;
        }
        return address.contains("@") ? new Address(address, personal) : null;
    }
}
