/*
 * Holds the single required argument of the learn screen, an ArticleList under the key "articles",
 * in a private map. fromBundle and fromSavedStateHandle read the value back and throw when the key
 * is missing or the value is null. toBundle and toSavedStateHandle write it out as Parcelable or
 * Serializable, depending on which interface ArticleList implements. The nested Builder creates or
 * copies such a map and build() copies it into a new instance; equals, hashCode and toString all
 * read the value through getArticles.
 */
package com.dortavo.internpro.modules.intern.ui.learn;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.ArticleList;

import java.io.Serializable;
import java.util.HashMap;

public class InternLearnFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key used is "articles".
   */
  private final HashMap arguments = new HashMap();

  /**
   * Both constructors are private, so instances come only from fromBundle, fromSavedStateHandle
   * and Builder.build.
   */
  private InternLearnFragmentArgs() {
  }

  /**
   * Copies the map, so later Builder changes do not reach an instance that has already been built.
   */
  private InternLearnFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InternLearnFragmentArgs fromBundle(@NonNull Bundle bundle) {
    InternLearnFragmentArgs __result = new InternLearnFragmentArgs();
    // Sets the class loader before reading, so the bundle can rebuild the ArticleList it holds in
    // parcelled form.
    bundle.setClassLoader(InternLearnFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("articles")) {
      // This check is on the class, not the value. If ArticleList implemented neither Parcelable
      // nor Serializable, every read would end in UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(ArticleList.class) || Serializable.class.isAssignableFrom(ArticleList.class)) {
        ArticleList articles = (ArticleList) bundle.get("articles");
        if (articles == null) {
          throw new IllegalArgumentException("Argument \"articles\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("articles", articles);
      } else {
        throw new UnsupportedOperationException(ArticleList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key throws because the argument has no default to fall back on.
      throw new IllegalArgumentException("Required argument \"articles\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static InternLearnFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    InternLearnFragmentArgs __result = new InternLearnFragmentArgs();
    // Unlike fromBundle, there is no class check here; the cast alone decides whether the stored
    // value fits.
    if (savedStateHandle.contains("articles")) {
      ArticleList articles = (ArticleList) savedStateHandle.get("articles");
      if (articles == null) {
        throw new IllegalArgumentException("Argument \"articles\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("articles", articles);
    } else {
      throw new IllegalArgumentException("Required argument \"articles\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ArticleList getArticles() {
    // Every shown way of creating an instance rejects null, so this returns a non-null list.
    return (ArticleList) arguments.get("articles");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    // Writes nothing when the key is absent. Parcelable is tested first, so a type that implements
    // both interfaces goes through putParcelable.
    if (arguments.containsKey("articles")) {
      ArticleList articles = (ArticleList) arguments.get("articles");
      if (Parcelable.class.isAssignableFrom(ArticleList.class) || articles == null) {
        __outBundle.putParcelable("articles", (Parcelable) Parcelable.class.cast(articles));
      } else if (Serializable.class.isAssignableFrom(ArticleList.class)) {
        __outBundle.putSerializable("articles", (Serializable) Serializable.class.cast(articles));
      } else {
        throw new UnsupportedOperationException(ArticleList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Same branches as toBundle, but the value is stored in a new SavedStateHandle.
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("articles")) {
      ArticleList articles = (ArticleList) arguments.get("articles");
      if (Parcelable.class.isAssignableFrom(ArticleList.class) || articles == null) {
        __outSavedStateHandle.set("articles", (Parcelable) Parcelable.class.cast(articles));
      } else if (Serializable.class.isAssignableFrom(ArticleList.class)) {
        __outSavedStateHandle.set("articles", (Serializable) Serializable.class.cast(articles));
      } else {
        throw new UnsupportedOperationException(ArticleList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outSavedStateHandle;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    InternLearnFragmentArgs that = (InternLearnFragmentArgs) object;
    // Equal only when both instances have the key or both lack it, and the stored lists are equal.
    if (arguments.containsKey("articles") != that.arguments.containsKey("articles")) {
      return false;
    }
    if (getArticles() != null ? !getArticles().equals(that.getArticles()) : that.getArticles() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1 and folds in the list's hash with the factor 31; a null list adds 0, which
    // gives 31.
    result = 31 * result + (getArticles() != null ? getArticles().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "InternLearnFragmentArgs{"
        + "articles=" + getArticles()
        + "}";
  }

  /**
   * Mutable set of arguments for editing before build(). Since build copies the map, one builder
   * can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of the original's map, so setters here leave the original unchanged.
     */
    public Builder(@NonNull InternLearnFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ArticleList articles) {
      if (articles == null) {
        throw new IllegalArgumentException("Argument \"articles\" is marked as non-null but was passed a null value.");
      }
      arguments.put("articles", articles);
    }

    @NonNull
    public InternLearnFragmentArgs build() {
      InternLearnFragmentArgs result = new InternLearnFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setArticles(@NonNull ArticleList articles) {
      // Null is rejected here as in the constructor, which keeps the map free of null values.
      if (articles == null) {
        throw new IllegalArgumentException("Argument \"articles\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("articles", articles);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ArticleList getArticles() {
      return (ArticleList) arguments.get("articles");
    }
  }
}
