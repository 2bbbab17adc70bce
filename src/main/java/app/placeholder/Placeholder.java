/*
 * Singleton whose execute method does nothing.
 */
package app.placeholder;

public final class Placeholder {
    public static final Placeholder INSTANCE = new Placeholder();
    
    private Placeholder() {}
    
    public void execute() {}
}
