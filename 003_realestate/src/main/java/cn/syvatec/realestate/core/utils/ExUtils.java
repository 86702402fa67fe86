package cn.syvatec.realestate.core.utils;

/**
 * Exception text helpers.
 */
public final class ExUtils {

    private ExUtils() {
    }

    /**
     * The messages of the exception and of each cause under it, one per line, outermost first.
     */
    public static String buildNestedMessage(Throwable ex) {
        StringBuilder sb = new StringBuilder();
        for (Throwable t = ex; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(t.getClass().getName());
            if (t.getMessage() != null) {
                sb.append(": ").append(t.getMessage());
            }
        }
        return sb.toString();
    }
}
