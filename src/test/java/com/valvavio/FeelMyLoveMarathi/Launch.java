package com.valvavio.FeelMyLoveMarathi;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the launcher does, from the manifest's launcher activity, and prints its
 * first screen (the README's start command). The tests drive the app through its helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    public static Activity start() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(getMainLooper()).runToEndOfTasks();
    }

    /**
     * The list of the screen that is shown now.
     */
    public static RecyclerView shownList(Activity activity) {
        return findList(((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(android.R.id.content).getView());
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        RecyclerView found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = findList(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /**
     * The row at position, scrolled into view.
     */
    public static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * What a row shows: its texts, or "[ad]" for an ad slot.
     */
    public static String describe(View view) {
        if (view instanceof NativeExpressAdView) {
            return "[ad]";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(describe(((ViewGroup) view).getChildAt(i))).append(' ');
        }
        return text.toString().trim();
    }

    /**
     * What each row of a list shows, in order.
     */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(describe(row(list, i).itemView));
        }
        return rows;
    }

    @Test
    public void printFirstScreen() throws ClassNotFoundException {
        Activity activity = start();
        System.out.println("== " + activity.getTitle());
        for (String row : rows(shownList(activity))) {
            System.out.println(row);
        }
    }
}
