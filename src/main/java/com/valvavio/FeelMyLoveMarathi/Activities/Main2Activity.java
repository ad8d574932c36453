package com.valvavio.FeelMyLoveMarathi.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Model.RaviMessages;
import com.valvavio.FeelMyLoveMarathi.R;

import java.util.List;

/**
 * The detail screen: the name and whole text of the message at
 * ApplicationContext.selectedMessageIndex in the list that the cards handed on.
 */
public class Main2Activity extends Activity {
    private static List<Object> secondActivityArrayList;

    public static void setSecondActivityArrayList(List<Object> items) {
        secondActivityArrayList = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        RaviMessages message = (RaviMessages) secondActivityArrayList.get(ApplicationContext.selectedMessageIndex);
        ((TextView) findViewById(R.id.titleText)).setText(message.getName());
        ((TextView) findViewById(R.id.icon)).setText(message.getStatus());
    }
}
