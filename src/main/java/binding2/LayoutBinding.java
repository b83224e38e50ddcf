package binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import chart.view.TrendChartView;

import resources.LayoutIds;
import resources.ViewIds;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to every view in one inflated layout. The root view must be a FrameLayout.
 */
public final class LayoutBinding implements ViewBinding {
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final TextView labelText1;
    public final LinearLayout containerLayout1;
    public final LinearLayout containerLayout2;
    public final LinearLayout containerLayout3;
    public final LinearLayout containerLayout4;
    public final LinearLayout containerLayout5;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;
    public final TextView textView24;
    public final TextView textView25;
    public final TextView textView26;
    public final TextView textView27;
    public final ScrollView scrollView;
    public final HorizontalScrollView horizontalScrollView;
    public final TrendChartView customView;
    public final FrameLayout frameLayout2;
    /**
     * The root stays private and is reached through getRoot. frameLayout2 is a separate child
     * view.
     */
    private final FrameLayout rootLayout;

    /**
     * Many parameters share a type, so swapping two in the call in bind still compiles but binds
     * the wrong views. The order here must match that call exactly. The root is frameLayout1, and
     * textView1 becomes labelText1.
     */
    private LayoutBinding(FrameLayout frameLayout1,
                          TextView textView1,
                          ImageView imageView1,
                          TextView textView2,
                          LinearLayout linearLayout1,
                          LinearLayout linearLayout2,
                          TextView textView3,
                          TextView textView4,
                          TextView textView5,
                          ScrollView scrollView,
                          LinearLayout linearLayout3,
                          HorizontalScrollView horizontalScrollView,
                          TextView textView6,
                          TextView textView7,
                          ImageView imageView2,
                          TextView textView8,
                          LinearLayout linearLayout4,
                          TextView textView9,
                          TextView textView10,
                          TextView textView11,
                          TextView textView12,
                          TextView textView13,
                          TextView textView14,
                          TextView textView15,
                          TextView textView16,
                          TextView textView17,
                          TextView textView18,
                          TrendChartView trendChartView,
                          FrameLayout frameLayout2,
                          TextView textView19,
                          TextView textView20,
                          TextView textView21,
                          LinearLayout linearLayout5,
                          TextView textView22,
                          TextView textView23,
                          TextView textView24,
                          TextView textView25,
                          ImageView imageView3,
                          ImageView imageView4,
                          TextView textView26,
                          TextView textView27) {
        this.rootLayout = frameLayout1;
        this.labelText1 = textView1;
        this.imageView1 = imageView1;
        this.textView2 = textView2;
        this.containerLayout1 = linearLayout1;
        this.containerLayout2 = linearLayout2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.scrollView = scrollView;
        this.containerLayout3 = linearLayout3;
        this.horizontalScrollView = horizontalScrollView;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.imageView2 = imageView2;
        this.textView8 = textView8;
        this.containerLayout4 = linearLayout4;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.customView = trendChartView;
        this.frameLayout2 = frameLayout2;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.containerLayout5 = linearLayout5;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.textView26 = textView26;
        this.textView27 = textView27;
    }

    /**
     * Looks up each required child of rootView in a fixed order and stops at the first one that is
     * missing. A binding is built only when all forty child views are found.
     */
    public static LayoutBinding bind(View rootView) {
        String missingId;
        // id always holds the id looked up last. When a lookup returns null, the nested ifs fall
        // through with id still set, so the error below names that view.
        int id = ViewIds.labelText1;
        TextView labelText1 = ViewBinders.findChildViewById(rootView, id);
        if (labelText1 != null) {
            id = ViewIds.imageView1;
            ImageView imageView1 = ViewBinders.findChildViewById(rootView, id);
            if (imageView1 != null) {
                id = ViewIds.textView2;
                TextView textView2 = ViewBinders.findChildViewById(rootView, id);
                if (textView2 != null) {
                    id = ViewIds.containerLayout1;
                    LinearLayout containerLayout1 = ViewBinders.findChildViewById(rootView, id);
                    if (containerLayout1 != null) {
                        id = ViewIds.containerLayout2;
                        LinearLayout containerLayout2 = ViewBinders.findChildViewById(rootView, id);
                        if (containerLayout2 != null) {
                            id = ViewIds.textView3;
                            TextView textView3 = ViewBinders.findChildViewById(rootView, id);
                            if (textView3 != null) {
                                id = ViewIds.textView4;
                                TextView textView4 = ViewBinders.findChildViewById(rootView, id);
                                if (textView4 != null) {
                                    id = ViewIds.textView5;
                                    TextView textView5 = ViewBinders.findChildViewById(rootView, id);
                                    if (textView5 != null) {
                                        id = ViewIds.scrollView;
                                        ScrollView scrollView = ViewBinders.findChildViewById(rootView, id);
                                        if (scrollView != null) {
                                            id = ViewIds.containerLayout3;
                                            LinearLayout containerLayout3 = ViewBinders.findChildViewById(rootView, id);
                                            if (containerLayout3 != null) {
                                                id = ViewIds.horizontalScrollView;
                                                HorizontalScrollView horizontalScrollView = ViewBinders.findChildViewById(rootView, id);
                                                if (horizontalScrollView != null) {
                                                    id = ViewIds.textView6;
                                                    TextView textView6 = ViewBinders.findChildViewById(rootView, id);
                                                    if (textView6 != null) {
                                                        id = ViewIds.textView7;
                                                        TextView textView7 = ViewBinders.findChildViewById(rootView, id);
                                                        if (textView7 != null) {
                                                            id = ViewIds.imageView2;
                                                            ImageView imageView2 = ViewBinders.findChildViewById(rootView, id);
                                                            if (imageView2 != null) {
                                                                id = ViewIds.textView8;
                                                                TextView textView8 = ViewBinders.findChildViewById(rootView, id);
                                                                if (textView8 != null) {
                                                                    id = ViewIds.containerLayout4;
                                                                    LinearLayout containerLayout4 = ViewBinders.findChildViewById(rootView, id);
                                                                    if (containerLayout4 != null) {
                                                                        id = ViewIds.textView9;
                                                                        TextView textView9 = ViewBinders.findChildViewById(rootView, id);
                                                                        if (textView9 != null) {
                                                                            id = ViewIds.textView10;
                                                                            TextView textView10 = ViewBinders.findChildViewById(rootView, id);
                                                                            if (textView10 != null) {
                                                                                id = ViewIds.textView11;
                                                                                TextView textView11 = ViewBinders.findChildViewById(rootView, id);
                                                                                if (textView11 != null) {
                                                                                    id = ViewIds.textView12;
                                                                                    TextView textView12 = ViewBinders.findChildViewById(rootView, id);
                                                                                    if (textView12 != null) {
                                                                                        id = ViewIds.textView13;
                                                                                        TextView textView13 = ViewBinders.findChildViewById(rootView, id);
                                                                                        if (textView13 != null) {
                                                                                            id = ViewIds.textView14;
                                                                                            TextView textView14 = ViewBinders.findChildViewById(rootView, id);
                                                                                            if (textView14 != null) {
                                                                                                id = ViewIds.textView15;
                                                                                                TextView textView15 = ViewBinders.findChildViewById(rootView, id);
                                                                                                if (textView15 != null) {
                                                                                                    id = ViewIds.textView16;
                                                                                                    TextView textView16 = ViewBinders.findChildViewById(rootView, id);
                                                                                                    if (textView16 != null) {
                                                                                                        id = ViewIds.textView17;
                                                                                                        TextView textView17 = ViewBinders.findChildViewById(rootView, id);
                                                                                                        if (textView17 != null) {
                                                                                                            id = ViewIds.textView18;
                                                                                                            TextView textView18 = ViewBinders.findChildViewById(rootView, id);
                                                                                                            if (textView18 != null) {
                                                                                                                id = ViewIds.customView;
                                                                                                                // This lookup is typed to the chart view class. The
                                                                                                                // result is stored as customView.
                                                                                                                TrendChartView customView = ViewBinders.findChildViewById(rootView, id);
                                                                                                                if (customView != null) {
                                                                                                                    id = ViewIds.frameLayout2;
                                                                                                                    FrameLayout frameLayout2 = ViewBinders.findChildViewById(rootView, id);
                                                                                                                    if (frameLayout2 != null) {
                                                                                                                        id = ViewIds.textView19;
                                                                                                                        TextView textView19 = ViewBinders.findChildViewById(rootView, id);
                                                                                                                        if (textView19 != null) {
                                                                                                                            id = ViewIds.textView20;
                                                                                                                            TextView textView20 = ViewBinders.findChildViewById(rootView, id);
                                                                                                                            if (textView20 != null) {
                                                                                                                                id = ViewIds.textView21;
                                                                                                                                TextView textView21 = ViewBinders.findChildViewById(rootView, id);
                                                                                                                                if (textView21 != null) {
                                                                                                                                    id = ViewIds.containerLayout5;
                                                                                                                                    LinearLayout containerLayout5 = ViewBinders.findChildViewById(rootView, id);
                                                                                                                                    if (containerLayout5 != null) {
                                                                                                                                        id = ViewIds.textView22;
                                                                                                                                        TextView textView22 = ViewBinders.findChildViewById(rootView, id);
                                                                                                                                        if (textView22 != null) {
                                                                                                                                            id = ViewIds.textView23;
                                                                                                                                            TextView textView23 = ViewBinders.findChildViewById(rootView, id);
                                                                                                                                            if (textView23 != null) {
                                                                                                                                                id = ViewIds.textView24;
                                                                                                                                                TextView textView24 = ViewBinders.findChildViewById(rootView, id);
                                                                                                                                                if (textView24 != null) {
                                                                                                                                                    id = ViewIds.textView25;
                                                                                                                                                    TextView textView25 = ViewBinders.findChildViewById(rootView, id);
                                                                                                                                                    if (textView25 != null) {
                                                                                                                                                        id = ViewIds.imageView3;
                                                                                                                                                        ImageView imageView3 = ViewBinders.findChildViewById(rootView, id);
                                                                                                                                                        if (imageView3 != null) {
                                                                                                                                                            id = ViewIds.imageView4;
                                                                                                                                                            ImageView imageView4 = ViewBinders.findChildViewById(rootView, id);
                                                                                                                                                            if (imageView4 != null) {
                                                                                                                                                                id = ViewIds.textView26;
                                                                                                                                                                TextView textView26 = ViewBinders.findChildViewById(rootView, id);
                                                                                                                                                                if (textView26 != null) {
                                                                                                                                                                    id = ViewIds.textView27;
                                                                                                                                                                    TextView textView27 = ViewBinders.findChildViewById(rootView, id);
                                                                                                                                                                    if (textView27 != null) {
                                                                                                                                                                        // The cast throws ClassCastException when rootView
                                                                                                                                                                        // is not a FrameLayout. That check happens only
                                                                                                                                                                        // after all children have been found.
                                                                                                                                                                        return new LayoutBinding((FrameLayout) rootView, labelText1, imageView1, textView2, containerLayout1, containerLayout2, textView3, textView4, textView5, scrollView, containerLayout3, horizontalScrollView, textView6, textView7, imageView2, textView8, containerLayout4, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, customView, frameLayout2, textView19, textView20, textView21, containerLayout5, textView22, textView23, textView24, textView25, imageView3, imageView4, textView26, textView27);
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message uses the resource name of the missing id rather than its number, so the
        // failing view is easier to identify.
        missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException. No partial binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and leaves the view unattached.
     */
    public static LayoutBinding inflate(LayoutInflater inflater) {
        return inflateInto(inflater, null, false);
    }

    /**
     * attachToParent = true requires a non-null parent. Otherwise parent.addView throws
     * NullPointerException.
     */
    public static LayoutBinding inflateInto(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent = false always returns the inflated root itself. That view
        // is what bind needs, because it is cast to FrameLayout. Attaching happens separately
        // below.
        View v = inflater.inflate(LayoutIds.bindingLayout, parent, false);
        if (attachToParent) parent.addView(v);
        return bind(v);
    }

    /**
     * Returns the view that bind received as rootView.
     */
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }
}
