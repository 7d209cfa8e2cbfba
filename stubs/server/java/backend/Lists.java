// Stand-in for the app's backend, written for this project: paging and small text helpers.
package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wellalia.Common;

/**
 * Paging as the app asks for it, and the small conversions the routes share.
 */
final class Lists {

    private Lists() {
    }

    /**
     * One page of a list. Common.Paging counts pages from 0 (pageNo) with pageNum rows each; a
     * pageNum of 0 (or no paging at all) means the whole list.
     */
    static <T> List<T> page(List<T> list, Common.Paging paging) {
        if (paging == null) {
            return list;
        }
        return slice(list, paging.getPageNo(), paging.getPageNum());
    }

    /** One page where the request counts pages from 1 (page, size). */
    static <T> List<T> pageFromOne(List<T> list, int page, int size) {
        return slice(list, Math.max(page, 1) - 1, size);
    }

    private static <T> List<T> slice(List<T> list, int pageNo, int pageNum) {
        if (pageNum <= 0) {
            return list;
        }
        long from = (long) Math.max(pageNo, 0) * pageNum;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        int to = (int) Math.min(list.size(), from + pageNum);
        return new ArrayList<>(list.subList((int) from, to));
    }

    /** "a,b,c" → [a, b, c], without empty parts. */
    static List<String> split(String text) {
        List<String> parts = new ArrayList<>();
        if (text == null) {
            return parts;
        }
        for (String part : Arrays.asList(text.split(","))) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) {
                parts.add(trimmed);
            }
        }
        return parts;
    }

    static String nz(String text) {
        return text == null ? "" : text;
    }

    /** The int in a text, or 0 when it is empty or not a number. */
    static int toInt(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether text contains the words searched for (case-insensitive); an empty search matches. */
    static boolean matches(String text, String search) {
        if (search == null || search.trim().isEmpty()) {
            return true;
        }
        return text != null && text.toLowerCase().contains(search.trim().toLowerCase());
    }

    static boolean isPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
