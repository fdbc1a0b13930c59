/*
 * Holds the single required argument of the learn details screen, an Article under the key
 * "article", in a private map. fromBundle and fromSavedStateHandle read it and throw when the key
 * is missing or its value is null. toBundle and toSavedStateHandle write it back as Parcelable or
 * Serializable, depending on which interface Article implements. The nested Builder creates or
 * copies such a map, and build() copies it into a new instance.
 */
package com.dortavo.internpro.modules.intern.ui.learn;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dortavo.internpro.models.Article;

import java.io.Serializable;
import java.util.HashMap;

public class LearnDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "article" is used.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Both constructors are private, so instances come only from the two factory methods and from
   * Builder.build.
   */
  private LearnDetailsFragmentArgs() {
  }

  /**
   * Copies the given map, so a Builder can keep changing its own map without affecting what it
   * built.
   */
  private LearnDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LearnDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LearnDetailsFragmentArgs __result = new LearnDetailsFragmentArgs();
    // The class loader is set before reading so the bundle can rebuild the parcelled Article.
    bundle.setClassLoader(LearnDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("article")) {
      // Checks the declared class, not the value. An Article that implemented neither interface
      // would make this throw UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Article.class) || Serializable.class.isAssignableFrom(Article.class)) {
        Article article = (Article) bundle.get("article");
        if (article == null) {
          throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("article", article);
      } else {
        throw new UnsupportedOperationException(Article.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key is an error because the argument has no default value.
      throw new IllegalArgumentException("Required argument \"article\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LearnDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    LearnDetailsFragmentArgs __result = new LearnDetailsFragmentArgs();
    // No class check in this path; only the cast and the null check apply.
    if (savedStateHandle.contains("article")) {
      Article article = (Article) savedStateHandle.get("article");
      if (article == null) {
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("article", article);
    } else {
      throw new IllegalArgumentException("Required argument \"article\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Article getArticle() {
    // Every creation path rejects null, so this returns the stored non-null Article.
    return (Article) arguments.get("article");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("article")) {
      Article article = (Article) arguments.get("article");
      // Nothing is written when the key is absent; a type implementing both interfaces goes
      // through putParcelable.
      if (Parcelable.class.isAssignableFrom(Article.class) || article == null) {
        __outBundle.putParcelable("article", (Parcelable) Parcelable.class.cast(article));
      } else if (Serializable.class.isAssignableFrom(Article.class)) {
        __outBundle.putSerializable("article", (Serializable) Serializable.class.cast(article));
      } else {
        throw new UnsupportedOperationException(Article.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __outSavedStateHandle = new SavedStateHandle();
    if (arguments.containsKey("article")) {
      Article article = (Article) arguments.get("article");
      // Mirrors toBundle, but the value goes into a new SavedStateHandle under the same key.
      if (Parcelable.class.isAssignableFrom(Article.class) || article == null) {
        __outSavedStateHandle.set("article", (Parcelable) Parcelable.class.cast(article));
      } else if (Serializable.class.isAssignableFrom(Article.class)) {
        __outSavedStateHandle.set("article", (Serializable) Serializable.class.cast(article));
      } else {
        throw new UnsupportedOperationException(Article.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    LearnDetailsFragmentArgs that = (LearnDetailsFragmentArgs) object;
    // Compares key presence first, then the articles with equals, treating two nulls as equal.
    if (arguments.containsKey("article") != that.arguments.containsKey("article")) {
      return false;
    }
    if (getArticle() != null ? !getArticle().equals(that.getArticle()) : that.getArticle() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With the factor 31 the result is 31 + the article's hash, or 31 for a null article.
    result = 31 * result + (getArticle() != null ? getArticle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LearnDetailsFragmentArgs{"
        + "article=" + getArticle()
        + "}";
  }

  /**
   * Builder that creates or edits the argument map; build() copies it, so one builder can produce
   * several instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Takes a copy of the original's map; setters on the builder leave the original unchanged.
     */
    public Builder(@NonNull LearnDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Article article) {
      if (article == null) {
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
      }
      arguments.put("article", article);
    }

    @NonNull
    public LearnDetailsFragmentArgs build() {
      LearnDetailsFragmentArgs result = new LearnDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setArticle(@NonNull Article article) {
      // Null is rejected as in the constructor, so the map never holds a null article.
      if (article == null) {
        throw new IllegalArgumentException("Argument \"article\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("article", article);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Article getArticle() {
      return (Article) arguments.get("article");
    }
  }
}
