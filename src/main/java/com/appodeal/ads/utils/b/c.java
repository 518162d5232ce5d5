/*
 * Keeps a capped log of exception messages in SharedPreferences, along with a retry deadline and
 * an "active" name. Messages are stored as one string under "exceptions", joined and split on
 * ":::", so each add or removal reads the whole list, edits it and writes it all back. The
 * preferences object is obtained once through a(Context) and shared by every other method, which
 * does nothing or returns a default while it is null. Adds and removals are synchronized on the
 * instance so their read-modify-write steps do not interleave.
 */
package com.appodeal.ads.utils.b;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.appodeal.ads.ak;
import com.appodeal.ads.bo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class c {

    /**
     * Capacity of the stored log: once it holds 10 messages, adding a message first needs an
     * eviction.
     */
    final int b = 10;
    /**
     * Number of leading entries returned by a(Context, boolean) when the full list is not
     * requested.
     */
    final int a = 2;
    private SharedPreferences c;

    /**
     * Joins with the delimiter between entries only, so ["x", "y"] gives "x:::y" and an empty
     * collection gives "".
     */
    static String a(Collection<String> target, String delimiter) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        for (String next : target) {
            builder.append(next);
            if (++i < target.size()) builder.append(delimiter);
        }
        return builder.toString();
    }

    // Drops the oldest non-fatal entry; if there is none and the new entry is fatal, drops the oldest entry.
    private synchronized void a(List<String> list, String newMessage) {

        // An entry that is not valid JSON throws, which ends the method with nothing removed.
        try {
            boolean isEvicted = false;
            Iterator<String> iter = list.iterator();
            while (iter.hasNext() && !isEvicted) {
                JSONObject curException = new JSONObject(iter.next());
                if (!curException.optBoolean("fatal")) {
                    iter.remove();
                    isEvicted = true;
                }
            }
            // optBoolean yields false when the key is missing, so entries without "fatal" count as
            // non-fatal.
            if (!isEvicted && new JSONObject(newMessage).optBoolean("fatal"))
                list.remove(0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Created lazily and cached: a null context before the first success yields null, and after
     * that the context is ignored.
     */
    SharedPreferences a(Context context) {
        if (c == null && context != null)
            c = bo.a(context, "exceptions").b();
        return c;
    }

    /**
     * Returns a new mutable list each time; with fullList false, "a:::b:::c" gives [a, b].
     */
    public List<String> a(Context context, boolean fullList) {
        SharedPreferences prefs = a(context);
        if (prefs != null) {
            String full = prefs.getString("exceptions", "");
            if (TextUtils.isEmpty(full))
                return new ArrayList<>();
            else
                return a(full, fullList ? 0 : a, ":::");
        }
        return new ArrayList<>();
    }

    // A limit of 0 splits the whole source; otherwise at most limit leading parts are returned.
    List<String> a(String source, int limit, String separator) {
        // The separator is compiled as a regular expression; ":::" has no special characters, so
        // it matches literally.
        Pattern pat = Pattern.compile(separator, Pattern.CASE_INSENSITIVE);
        Matcher m = pat.matcher(source);
        int index = 0;
        ArrayList<String> out = new ArrayList<>(limit);
        // With a positive limit, the text after the last separator is added only while fewer than
        // limit parts were found, so "x:::y:::z" with limit 2 gives [x, y], and "x:::y" gives [x, y].
        while (m.find() && (out.size() < limit || limit == 0)) {
            out.add(source.subSequence(index, m.start()).toString());
            index = m.end();
        }
        // index is past zero only if a separator matched, so the tail is added only after a split.
        if ((limit == 0 || out.size() < limit) && index > 0) {
            out.add(source.subSequence(index, source.length()).toString());
        }
        // A source with no separator comes back as one element, e.g. "x" gives [x].
        if (source.length() > 0 && out.size() == 0)
            out.add(source);
        return out;
    }

    public synchronized void a(Context context, String message) {
        SharedPreferences prefs = a(context);
        if (prefs != null && message != null && message.length() > 0) {
            // Reads the whole stored list, not the shortened one, so eviction sees every entry.
            List<String> exceptions = a(context, true);
            // The list is full at 10 entries, so one is evicted before the new message is
            // appended; a non-fatal message that finds only fatal ones is not kept.
            if (exceptions.size() >= b)
                a(exceptions, message);
            if (exceptions.size() < b) exceptions.add(message);
            // Rewrites the whole string even when the message was dropped.
            prefs.edit().putString("exceptions", a((Collection<String>) exceptions, ":::")).apply();
        }
    }

    synchronized void a(Context context, List<String> toRemove) {
        SharedPreferences prefs = a(context);
        if (prefs != null && toRemove != null && toRemove.size() > 0) {
            List<String> exceptions = a(context, true);
            // removeAll drops every equal copy, and the write happens only when something was
            // removed.
            if (exceptions.removeAll(toRemove))
                prefs.edit().putString("exceptions", a((Collection<String>) exceptions, ":::")).apply();
        }
    }

    // Accepts either a date or a number of seconds from now.
    void b(Context context, String s) {
        SharedPreferences prefs = a(context);
        if (prefs != null) {
            Date expiryDate = null;
            long expiryTime = 0;

            try {
                // Parses HTTP-style dates such as "Mon, 01 Jan 2024 10:00:00 GMT"; Locale.ENGLISH
                // keeps day and month names parseable on any device locale.
                DateFormat formatter = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
                expiryDate = formatter.parse(s);
                expiryTime = expiryDate.getTime();
            } catch (Exception ignored) {
            }

            if (expiryDate == null) {
                // A string that is neither a date nor a number throws NumberFormatException to the
                // caller; "30" becomes now plus 30000 ms.
                expiryTime = Long.parseLong(s);
                expiryTime = expiryTime * 1000 + System.currentTimeMillis();
            }

            if (expiryTime != 0) {
                prefs.edit().putLong("retry", expiryTime).apply();
            }
        }
    }

    public boolean b(Context context) {
        SharedPreferences prefs = a(context);
        if (prefs != null) {
            String full = prefs.getString("exceptions", "");
            // True when nothing is stored; also true below when preferences are unavailable.
            return TextUtils.isEmpty(full);
        }
        return true;
    }

    public void c(Context context, String name) {
        SharedPreferences prefs = a(context);
        if (prefs != null) {
            prefs.edit().putString("active", name).apply();
        }
    }

    public boolean c(Context context) {
        return !g(context).equals(ak.b);
    }

    public boolean d(Context context) {
        return g(context).equals(ak.d_3);
    }

    public void e(Context context) {
        SharedPreferences prefs = a(context);
        if (prefs != null) {
            // The retry deadline is left in place; only the log and the active name are cleared.
            prefs.edit().remove("exceptions").remove("active").apply();
        }
    }

    public boolean f(Context context) {
        SharedPreferences prefs = a(context);
        // A missing "retry" defaults to the current time, so the check passes until a deadline in
        // the future is stored.
        return prefs == null || prefs.getLong("retry", System.currentTimeMillis()) <= System.currentTimeMillis();
    }

    public String g(Context context) {
        SharedPreferences prefs = a(context);
        if (prefs != null) {
            try {
                return prefs.getString("active", ak.b);
            } catch (Exception ex) {
                // getString throws if "active" holds a non-string value; clearing the entries lets
                // later reads fall back to the default.
                e(context);
            }
        }
        return ak.b;
    }

}
