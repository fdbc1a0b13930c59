/*
 * Carries one string argument, source, to the full image screen, stored under the literal key
 * "source" in a private map. A caller assembles it with Builder, or reads it back with fromBundle
 * or fromSavedStateHandle, and writes it out again with toBundle or toSavedStateHandle. Every
 * reader and writer substitutes "NA" when the key is absent and rejects an explicit null, so
 * instances made by the static readers always return a non-null source.
 */
package com.dortavo.internpro.modules.intern.ui.more;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ViewFullImageFragmentArgs implements NavArgs {
    @SuppressWarnings("CanBeFinal")
    private final HashMap arguments = new HashMap();

    private ViewFullImageFragmentArgs() {
    }

    @SuppressWarnings("CanBeFinal")
    private ViewFullImageFragmentArgs(HashMap argumentsMap) {
        // Copies the builder's map, so later setSource calls on the same builder leave an already
        // built instance unchanged.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("CanBeFinal")
    public static ViewFullImageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ViewFullImageFragmentArgs __result = new ViewFullImageFragmentArgs();
        // Set before any read so the bundle can resolve this app's classes when it unpacks its
        // contents.
        bundle.setClassLoader(ViewFullImageFragmentArgs.class.getClassLoader());
        // A present key must hold a non-null string, while an absent key falls back to "NA"; for
        // example, fromBundle(new Bundle()).getSource() returns "NA".
        if (bundle.containsKey("source")) {
            String source;
            source = bundle.getString("source");
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("source", source);
        } else {
            __result.arguments.put("source", "NA");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("CanBeFinal")
    public static ViewFullImageFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ViewFullImageFragmentArgs __result = new ViewFullImageFragmentArgs();
        // Applies the same rules as fromBundle: a null value throws, and a missing key becomes
        // "NA".
        if (savedStateHandle.contains("source")) {
            String source;
            source = savedStateHandle.get("source");
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("source", source);
        } else {
            __result.arguments.put("source", "NA");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
        return (String) arguments.get("source");
    }

    @SuppressWarnings("CanBeFinal")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // A Builder that never called setSource leaves the map empty; this branch still writes
        // "NA", so reading the bundle back with fromBundle gives the same value the reader would
        // default to.
        if (arguments.containsKey("source")) {
            String source = (String) arguments.get("source");
            __result.putString("source", source);
        } else {
            __result.putString("source", "NA");
        }
        return __result;
    }

    @SuppressWarnings("CanBeFinal")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("source")) {
            String source = (String) arguments.get("source");
            __result.set("source", source);
        } else {
            __result.set("source", "NA");
        }
        return __result;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ViewFullImageFragmentArgs that = (ViewFullImageFragmentArgs) object;
        // Key presence is compared first, then the values, with two nulls counting as equal.
        if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public int hashCode() {
        int result = 1;
        // Starts from 1 and mixes in the source's hash, or 0 when there is none, so equal
        // instances hash alike; for a source s the result is 31 + s.hashCode().
        result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
        return result;
    }

    @Override
    @SuppressWarnings("CanBeFinal")
    public String toString() {
        return "ViewFullImageFragmentArgs{"
                + "source=" + getSource()
                + "}";
    }

    @SuppressWarnings("CanBeFinal")
    public static final class Builder {
        @SuppressWarnings("CanBeFinal")
        private final HashMap arguments = new HashMap();

        /**
         * No default is applied here, so build() without setSource gives an instance whose
         * getSource() is null.
         */
        public Builder() {
        }

        @SuppressWarnings("CanBeFinal")
        public Builder(@NonNull ViewFullImageFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("CanBeFinal")
        @NonNull
        public ViewFullImageFragmentArgs build() {
            ViewFullImageFragmentArgs result = new ViewFullImageFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setSource(@NonNull String source) {
            // Checked at runtime because the @NonNull annotation by itself does not stop a null.
            if (source == null) {
                throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("source", source);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSource() {
            return (String) arguments.get("source");
        }
    }
}
