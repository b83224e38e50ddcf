/*
 * Immutable holder for twelve text fields of one weather entry, keyed by a date string and a city.
 * The constructor rejects a null for any of them and stores each as given; the getters return the
 * stored strings with no conversion, so values such as temp and humidity are display text, not
 * numbers.
 */
package weather;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherSummary {
   @NotNull
   private final String dateKey;
   @NotNull
   private final String city;
   @NotNull
   private final String temp;
   @NotNull
   private final String humidity;
   @NotNull
   private final String weather;
   @NotNull
   private final String wind;
   @NotNull
   private final String tempFeel;
   @NotNull
   private final String humidityFeel;
   @NotNull
   private final String laundry;
   @NotNull
   private final String fishing;
   @NotNull
   private final String outdoor;
   @NotNull
   private final String note;

   /**
    * All twelve parameters are Strings, so two passed in swapped order still compile and go
    * unnoticed; keep the order the same at each call site.
    */
   public WeatherSummary(@NotNull String dateKey, @NotNull String city, @NotNull String temp, @NotNull String humidity, @NotNull String weather, @NotNull String wind, @NotNull String tempFeel, @NotNull String humidityFeel, @NotNull String laundry, @NotNull String fishing, @NotNull String outdoor, @NotNull String note) {
      super();
      // Checks run in parameter order and the first null throws, naming that parameter; no field
      // is assigned unless all twelve pass.
      Intrinsics.checkNotNullParameter(dateKey, "dateKey");
      Intrinsics.checkNotNullParameter(city, "city");
      Intrinsics.checkNotNullParameter(temp, "temp");
      Intrinsics.checkNotNullParameter(humidity, "humidity");
      Intrinsics.checkNotNullParameter(weather, "weather");
      Intrinsics.checkNotNullParameter(wind, "wind");
      Intrinsics.checkNotNullParameter(tempFeel, "tempFeel");
      Intrinsics.checkNotNullParameter(humidityFeel, "humidityFeel");
      Intrinsics.checkNotNullParameter(laundry, "laundry");
      Intrinsics.checkNotNullParameter(fishing, "fishing");
      Intrinsics.checkNotNullParameter(outdoor, "outdoor");
      Intrinsics.checkNotNullParameter(note, "note");
      // Strings are stored without trimming or validation, so an empty string is accepted.
      this.dateKey = dateKey;
      this.city = city;
      this.temp = temp;
      this.humidity = humidity;
      this.weather = weather;
      this.wind = wind;
      this.tempFeel = tempFeel;
      this.humidityFeel = humidityFeel;
      this.laundry = laundry;
      this.fishing = fishing;
      this.outdoor = outdoor;
      this.note = note;
   }

   @NotNull
   public final String getCity() {
      return this.city;
   }

   @NotNull
   public final String getDateKey() {
      return this.dateKey;
   }

   @NotNull
   public final String getFishing() {
      return this.fishing;
   }

   @NotNull
   public final String getHumidity() {
      return this.humidity;
   }

   @NotNull
   public final String getHumidityFeel() {
      return this.humidityFeel;
   }

   @NotNull
   public final String getLaundry() {
      return this.laundry;
   }

   @NotNull
   public final String getNote() {
      return this.note;
   }

   @NotNull
   public final String getOutdoor() {
      return this.outdoor;
   }

   @NotNull
   public final String getTemp() {
      return this.temp;
   }

   @NotNull
   public final String getTempFeel() {
      return this.tempFeel;
   }

   @NotNull
   public final String getWeather() {
      return this.weather;
   }

   @NotNull
   public final String getWind() {
      return this.wind;
   }
}
