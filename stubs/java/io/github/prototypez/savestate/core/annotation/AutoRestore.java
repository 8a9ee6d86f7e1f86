// Stand-in for save-state (io.github.prototypez.savestate.core.annotation.AutoRestore): marks a field kept across recreation; the *AutoSaveState classes in the app save and restore those fields.
package io.github.prototypez.savestate.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface AutoRestore {
}
