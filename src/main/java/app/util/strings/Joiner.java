/*
 * Joins the tokens of an iterable into one string, with the separator placed only between
 * neighboring tokens.
 */
package app.util.strings;

import java.util.Iterator;

public class Joiner {

    public static String join(CharSequence separator, Iterable tokens) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = tokens.iterator();
        // An empty iterable skips the loop and yields an empty string; each token must be a
        // CharSequence or the cast throws.
        if (iterator.hasNext()) {
            // The separator is appended in the loop condition only after hasNext succeeds, so none
            // trails; tokens a and b with a comma give a,b.
            do {
                sb.append((CharSequence) iterator.next());
            } while (iterator.hasNext() && sb.append(separator) != null);
        }
        return sb.toString();
    }
}
