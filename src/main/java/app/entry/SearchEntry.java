/*
 * Holds a search key with its title and text, and at construction caches a non-negative hash of
 * the key for callers to read. getHashCode is a separate getter, not an override of
 * Object.hashCode.
 */
package app.entry;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEntry {
   private final String key;
   private final String text;
   private final String title;

   public SearchEntry(String key, String title, String text) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(text, "text");
      this.key = key;
      this.title = title;
      this.text = text;
      int keyHash = key.hashCode();
      // Math.abs(Integer.MIN_VALUE) stays negative, so that value maps to 0
      int positiveHash;
      if (keyHash != Integer.MIN_VALUE) {
         positiveHash = Math.abs(keyHash);
      } else {
         positiveHash = 0;
      }

      // For example, a key hash of -7 is stored as 7, so the field always lies in
      // 0..Integer.MAX_VALUE.
      this.hashCode = positiveHash;
   }

   private final int hashCode;

   public final String getKey() {
      return this.key;
   }

   public final int getHashCode() {
      return this.hashCode;
   }

   public final String getText() {
      return this.text;
   }

   public final String getTitle() {
      return this.title;
   }
}
