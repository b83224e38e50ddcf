/*
 * Builds floating-dust and UV allergy alerts from a weather report and posts them as
 * notifications, at most once per alert key. collectNewAlerts checks the user toggles and weather
 * thresholds, builds entries keyed by today's date, city key and alert type, then drops keys
 * already marked in preferences. showNotifications should receive that list; it posts each entry
 * and only then marks its key as sent. Because the date is part of the key, the same alert type
 * for the same city can fire again on a later day.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.almanac.AlmanacCalculator;
import app.entry.SearchEntry;
import app.pkg.weather.WeatherMainActivity;
import app.util.SpUtils;
import app.weather.model.WeatherReport;

import city.CityManager;

import daily.DailyForecast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import permission.NotificationPermission;

import resources.Drawables;

public final class AllergyNotifier {
  public static final AllergyNotifier instance = new AllergyNotifier();

  private AllergyNotifier() {
  }

  /**
   * The floating toggle defaults to off and the UV toggle to on. For example, with the UV toggle
   * unset and a UV index of 7, a UV alert is built, but it is dropped if its key was already
   * marked sent today.
   */
  public List<SearchEntry> collectNewAlerts(WeatherReport bundle) {
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    SpUtils spUtils = SpUtils.getDefault();
    List<SearchEntry> alerts = new ArrayList();
    if (spUtils.getBoolean("tq13_mine_floating_warning", false) && shouldWarnFloating(bundle)) {
      alerts.add(buildFloatingAlert(bundle));
    }
    if (spUtils.getBoolean("tq13_mine_uv_warning", true) && shouldWarnUv(bundle)) {
      alerts.add(buildUvAlert(bundle));
    }
    List<SearchEntry> unsentAlerts = new ArrayList();
    for (SearchEntry alert : alerts) {
      if (!wasSent(alert.getKey())) {
        unsentAlerts.add(alert);
      }
    }
    return unsentAlerts;
  }

  /**
   * Returns false for an empty list, disabled notification permission or no notification manager,
   * and true after every alert is posted. Nothing is marked sent in the false cases, so the same
   * alerts come back from the next collectNewAlerts call.
   */
  public boolean showNotifications(Context context, List<SearchEntry> alerts) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(alerts, "alerts");
    if (!alerts.isEmpty()) {
      if (!NotificationPermission.instance.isEnabled(context)) {
        return false;
      } else {
        NotificationManager manager;
        notify: {
          // The instanceof check turns a null or unexpected service object into a null manager
          // instead of a failed cast.
          Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);
          if (systemService instanceof NotificationManager) {
            manager = (NotificationManager) systemService;
            break notify;
          }
          manager = null;
        }
        if (manager == null) {
          return false;
        } else {
          createChannel(manager);
          for (SearchEntry it : alerts) {
            final Intent clickIntent = new Intent(context, WeatherMainActivity.class);
            // The entry's hash code serves as both the pending-intent request code and the
            // notification ID, so an entry with the same hash replaces the earlier notification
            // and FLAG_UPDATE_CURRENT refreshes its intent.
            final PendingIntent contentIntent = PendingIntent.getActivity(context, it.getHashCode(), clickIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            final Notification notification = (new NotificationCompat.Builder(context, "tq13_allergy_warning")).setSmallIcon(Drawables.ic_notification).setContentTitle(it.getTitle()).setContentText(it.getText()).setStyle((new NotificationCompat.BigTextStyle()).bigText(it.getText())).setPriority(NotificationCompat.PRIORITY_HIGH).setCategory(NotificationCompat.CATEGORY_STATUS).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setAutoCancel(true).setContentIntent(contentIntent).build();
            Intrinsics.checkNotNullExpressionValue(notification, "Builder(context, CHANNEL…\n                .build()");
            manager.notify(it.getHashCode(), notification);
            // Marking happens after notify, so an entry is recorded as sent only once it has been
            // handed to the manager.
            instance.markSent(it.getKey());
          }
          return true;
        }
      }
    } else {
      return false;
    }
  }

  private String buildAlertKey(WeatherReport bundle, String type) {
    // Produces keys such as "<yyyy-MM-dd>_<cityKey>_uv"; the date part comes from today(), so keys
    // differ by day.
    return this.today() + '_' + CityManager.instance.cityKey(bundle.getCity()) + '_' + type;
  }

  // Joins current weather, the first daily entry and all warnings into one text for keyword matching.
  private String buildConditionText(WeatherReport bundle) {
    // Empty separator, prefix and postfix with limit -1 join every warning end to end, so the
    // "..." truncation marker is never applied.
    String warnings = CollectionsKt.joinToString(bundle.getWarnings(), "", "", "", -1, "...", WarningFormatter.instance);
    Object[] conditionParts = new String[]{bundle.getNow().getText(), null, warnings};
    DailyForecast firstDaily = CollectionsKt.firstOrNull(bundle.getDaily());
    String dailyText;
    if (firstDaily != null) {
      dailyText = firstDaily.getText();
    } else {
      dailyText = null;
    }

    // Without this, a missing first daily entry or null text would be joined as the literal string
    // "null" and could take part in keyword matching.
    if (dailyText == null) {
      dailyText = "";
    }

    conditionParts[1] = dailyText;
    return CollectionsKt.joinToString(CollectionsKt.listOf(conditionParts), "", "", "", -1, "...", null);
  }

  private String cityName(WeatherReport bundle) {
    String name = bundle.getCity().getName();
    // A blank or whitespace-only city name is replaced by a fixed default city name in the alert
    // text.
    if (StringsKt.isBlank(name)) {
      name = "北京";
    }

    return name;
  }

  private void createChannel(NotificationManager manager) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // This channel ID must match the one given to the builder in showNotifications, or
      // notifications would target a channel that was never created on API 26 and above.
      NotificationChannel channel = new NotificationChannel("tq13_allergy_warning", "过敏预警", NotificationManager.IMPORTANCE_HIGH);
      channel.setDescription("浮尘和紫外线过敏风险提醒");
      channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
      manager.createNotificationChannel(channel);
    }
  }

  private SearchEntry buildFloatingAlert(WeatherReport bundle) {
    String condition = this.describeFloatingCause(bundle);
    String city = this.cityName(bundle);
    return new SearchEntry(
        this.buildAlertKey(bundle, "floating"),
        "浮尘过敏预警",
        city + "当前" + condition + "，敏感人群建议佩戴口罩，减少长时间户外停留。"
    );
  }

  private List<String> dustKeywords() {
    return CollectionsKt.listOf("沙尘", "浮尘", "扬沙", "霾", "雾霾", "花粉", "柳絮", "飞絮");
  }

  private String describeFloatingCause(WeatherReport bundle) {
    String conditionText = this.buildConditionText(bundle);
    List<String> keywords = this.dustKeywords();
    boolean hasDustWeather = false;
    for (String it : keywords) {
      if (StringsKt.contains(conditionText, it, false)) {
        hasDustWeather = true;
        break;
      }
    }
    // Picks the reason in the same order that shouldWarnFloating checks its conditions: dust
    // keyword, then AQI of 101 or more, then a category containing the pollution word, else the
    // wind level. For example, with no keyword and an AQI of 150, the text is "AQI150" followed by
    // the category.
    return hasDustWeather ? "有沙尘、浮尘或霾天气" : (bundle.getAirQuality().getAqi() >= 101 ? "AQI" + bundle.getAirQuality().getAqi() + bundle.getAirQuality().getCategory() : (StringsKt.contains(bundle.getAirQuality().getCategory(), "污染", false) ? "空气质量" + bundle.getAirQuality().getCategory() : "风力" + AlmanacCalculator.INSTANCE.getWindLevel(bundle) + '级'));
  }

  private boolean shouldWarnFloating(WeatherReport bundle) {
    String conditionText = this.buildConditionText(bundle);
    List<String> keywords = this.dustKeywords();
    boolean hasDustWeather = false;
    for (String it : keywords) {
      // The keyword match is case-sensitive and uses substrings, so a keyword that appears inside
      // a longer weather phrase still counts.
      if (StringsKt.contains(conditionText, it, false)) {
        hasDustWeather = true;
        break;
      }
    }
    // Poor air means an AQI of 101 or more, or a category containing the pollution word; windy
    // means a wind level of 5 or more, and any one of the three conditions is enough.
    boolean poorAir = bundle.getAirQuality().getAqi() >= 101 || StringsKt.contains(bundle.getAirQuality().getCategory(), "污染", false);
    boolean windy = AlmanacCalculator.INSTANCE.getWindLevel(bundle) >= 5;
    return hasDustWeather || poorAir || windy;
  }

  private boolean shouldWarnUv(WeatherReport bundle) {
    // A UV index of 6 or higher triggers the UV alert; at 5 nothing is built.
    return AlmanacCalculator.INSTANCE.getUvIndex(bundle) >= 6;
  }

  private void markSent(String key) {
    // Each key gets its own persisted flag, and because keys contain the date, a new flag is
    // stored per day, city and type.
    SpUtils.getDefault().putBoolean("tq13_allergy_notification_sent_" + key, true);
  }

  private boolean wasSent(String key) {
    return SpUtils.getDefault().getBoolean("tq13_allergy_notification_sent_" + key, false);
  }

  private String today() {
    // Formatted with the default time zone; the fixed locale keeps the date digits and layout the
    // same whatever the device language.
    String date = (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)).format(new Date());
    Intrinsics.checkNotNullExpressionValue(date, "SimpleDateFormat(\"yyyy-M…ale.CHINA).format(Date())");
    return date;
  }

  private SearchEntry buildUvAlert(WeatherReport bundle) {
    int uvIndex = AlmanacCalculator.INSTANCE.getUvIndex(bundle);
    String city = this.cityName(bundle);
    return new SearchEntry(
        this.buildAlertKey(bundle, "uv"),
        "紫外线过敏预警",
        city + "今日UV" + uvIndex + "，紫外线偏强，建议外出做好防晒并避开强日照时段。"
    );
  }
}
