package language;

/** Marks the screen that hosts a language list. */
public interface LanguageCallback {
}
