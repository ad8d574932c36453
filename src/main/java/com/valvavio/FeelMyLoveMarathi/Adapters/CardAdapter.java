/*
 * Backs a RecyclerView list that mixes message cards with ready-made native ad views held in one
 * shared item list. getItemViewType picks the layout from each item's class. onCreateViewHolder
 * inflates the layout and wires a card's buttons once, and onBindViewHolder fills the card text or
 * moves the ad view into its container. The click handlers read the items field at tap time, so a
 * list passed to swapItems also drives later taps. Each button reports an analytics event through
 * the tracker taken from the application singleton, and a tap on the text reports a screen view.
 */
package com.valvavio.FeelMyLoveMarathi.Adapters;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.valvavio.FeelMyLoveMarathi.Activities.Main2Activity;
import com.valvavio.FeelMyLoveMarathi.ApplicationContext;
import com.valvavio.FeelMyLoveMarathi.Model.RaviMessages;
import com.valvavio.FeelMyLoveMarathi.R;

import java.util.List;

public class CardAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int MENU_ITEM_VIEW_TYPE = 0;
    int count = 1;

    /**
     * Taken once in the constructor; every event and screen report from this adapter goes through
     * it.
     */
    private Tracker mTracker;
    // The Native Express ad view type.
    private static final int NATIVE_EXPRESS_AD_VIEW_TYPE = 1;
    private final Context context;
    /**
     * Entries that are RaviMessages become cards, and every other entry must be a
     * NativeExpressAdView, because onBindViewHolder casts it so. A null list is reported as empty
     * by getItemCount.
     */
    private List<Object> items;

    public CardAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
        ApplicationContext application = ApplicationContext.getInstance();
        mTracker = application.getDefaultTracker();
    }


    // Messages use MENU_ITEM_VIEW_TYPE; everything else is treated as a
    // NATIVE_EXPRESS_AD_VIEW_TYPE.
    @Override
    public int getItemViewType(int position) {
        return (items.get(position) instanceof RaviMessages) ? MENU_ITEM_VIEW_TYPE
                : NATIVE_EXPRESS_AD_VIEW_TYPE;
    }

    /**
     * The {@link NativeExpressAdView} is wrapped in a {@link NativeExpressAdViewHolder} so that it
     * can be recycled like any other view.
     */
    public class NativeExpressAdViewHolder extends RecyclerView.ViewHolder {
        NativeExpressAdViewHolder(View view) {
            super(view);
        }
    }

    /**
     * View holder for a message card.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView mainText;
        public TextView countView;
        public ViewGroup countLayout;
        public ImageView emailButton, shareButton, likeButton, commentButton, copyButton;

        /**
         * countView and countLayout are not looked up here and stay null.
         */
        public MenuItemViewHolder(View itemView) {
            super(itemView);
            mainText = itemView.findViewById(R.id.icon);
            nameView = itemView.findViewById(R.id.titleText);
            emailButton = itemView.findViewById(R.id.mail);
            copyButton = itemView.findViewById(R.id.copy);

            likeButton = itemView.findViewById(R.id.like);
            commentButton = itemView.findViewById(R.id.comment);
            shareButton = itemView.findViewById(R.id.share);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Listeners are attached once, when the holder is created, not on every bind. They
        // therefore look up the item by getAdapterPosition() at click time, so a recycled holder
        // acts on whatever item it currently shows. Between a data change and the next layout the
        // holder has no position, and a tap then leaves out what needs the item.
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                // The parent is passed only so the card gets its layout params; attachToRoot is
                // false because RecyclerView adds the view itself.
                final View gridItemLayoutView = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.layout_card, viewGroup, false);
                final MenuItemViewHolder viewholder = new MenuItemViewHolder(gridItemLayoutView);

                viewholder.emailButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewholder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The cast holds because this listener sits only on card holders, whose
                        // position maps to a RaviMessages entry.
                        RaviMessages mMessages = (RaviMessages) items.get(viewholder.getAdapterPosition());

                        // A mailto URI with no recipient makes ACTION_SENDTO resolve to mail apps.
                        // The card's name becomes the subject and its status the body.
                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto", "", null));

                        emailIntent.putExtra(Intent.EXTRA_SUBJECT, mMessages.getName());
                        emailIntent.putExtra(Intent.EXTRA_TEXT, mMessages.getStatus());
                        context.startActivity(Intent.createChooser(emailIntent,
                                "Send email..."));

                        setAnalyticsEventTrack("email", mMessages.getName());
                    }
                });

                viewholder.copyButton.setOnClickListener(new View.OnClickListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onClick(View v) {
                        if (viewholder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        RaviMessages mMessage = (RaviMessages) items.get(viewholder.getAdapterPosition());

                        try {

                            // Below API 11 only the older android.text clipboard exists; from API
                            // 11 the text is wrapped in a plain-text ClipData. Any exception, such
                            // as a null service, is printed and skips both the toast and the
                            // event.
                            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
                                        .getSystemService(Context.CLIPBOARD_SERVICE);

                                clipboard.setText(mMessage.getStatus());

                            } else {
                                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                                        .getSystemService(Context.CLIPBOARD_SERVICE);

                                ClipData clip = ClipData.newPlainText("label",
                                        mMessage.getStatus());
                                clipboard.setPrimaryClip(clip);
                            }
                            Toast.makeText(context, "Text copied", Toast.LENGTH_SHORT).show();

                            setAnalyticsEventTrack("copy", mMessage.getName());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                viewholder.mainText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (viewholder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The detail screen gets the whole mixed list, ads included, so
                        // selectedMessageIndex is the position in that list, not a count of
                        // messages. For example, a card shown right after one ad at position 2 is
                        // stored as 3.
                        Intent detailIntent = new Intent(context, Main2Activity.class);
                        Main2Activity.setSecondActivityArrayList(items);
                        ApplicationContext.selectedMessageIndex = viewholder.getAdapterPosition();
                        ApplicationContext.justFromActivity = true;
                        context.startActivity(detailIntent);
                        setAnalyticsScreenName("Detailed");

                    }
                });

                viewholder.likeButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // The intent is built before the position check, but nothing is sent when
                        // the holder has no position. The share is aimed at one app package. If
                        // that app is missing, the ActivityNotFoundException is swallowed and the
                        // event is still logged.
                        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                        whatsappIntent.setType("text/plain");
                        whatsappIntent.setPackage("com.whatsapp");

                        if (viewholder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        RaviMessages mMessage = (RaviMessages) items.get(viewholder.getAdapterPosition());

                        whatsappIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                                mMessage.getStatus());

                        try {
                            context.startActivity(whatsappIntent);
                        } catch (android.content.ActivityNotFoundException ex) {

                        }
                        setAnalyticsEventTrack("whatsapp", mMessage.getName());

                    }
                });

                viewholder.commentButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View arg0) {
                        // Unlike the other buttons, this one shares a fixed app link rather than
                        // the card text. It starts before the position check, so a tap without a
                        // position still shares but logs no event.
                        Intent facebookIntent = new Intent(Intent.ACTION_SEND);
                        facebookIntent.setType("text/plain");
                        facebookIntent.setPackage("com.facebook.katana");

                        facebookIntent
                                .putExtra(
                                        android.content.Intent.EXTRA_TEXT,
                                        "https://play.google.com/store/apps/details?id=com.valvavio.FeelMyLoveMarathi");

                        try {

                            context.startActivity(facebookIntent);

                        } catch (android.content.ActivityNotFoundException ex) {

                        }

                        if (viewholder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        RaviMessages mMessage = (RaviMessages) items.get(viewholder.getAdapterPosition());

                        setAnalyticsEventTrack("facebook", mMessage.getName());

                    }
                });

                viewholder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);

                            // Before API 21 the older clear-when-task-reset flag is set; from API
                            // 21 FLAG_ACTIVITY_NEW_DOCUMENT is used instead.
                            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                                //noinspection deprecation
                                shareIntent
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            } else {
                                shareIntent
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            }

                            // There is no position check before this lookup. If get throws, the
                            // catch below prints it and nothing is shared or logged.
                            RaviMessages mMessage = (RaviMessages) items.get(viewholder.getAdapterPosition());

                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, mMessage.getStatus());

                            context.startActivity(Intent.createChooser(shareIntent, "भाव माझ्या मनातला"));
                            setAnalyticsEventTrack("sharebutton", mMessage.getName());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                viewHolder = viewholder;
                break;
            case NATIVE_EXPRESS_AD_VIEW_TYPE:
            default:
                // The default branch also catches any unknown view type, so every non-card type
                // gets an ad container.
                View nativeExpressLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(
                        R.layout.native_express_ad_container, viewGroup, false);
                viewHolder = new NativeExpressAdViewHolder(nativeExpressLayoutView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        count = count + 1;
        int viewType = getItemViewType(position);
        switch (viewType) {
            case MENU_ITEM_VIEW_TYPE:
                MenuItemViewHolder holder = (MenuItemViewHolder) viewHolder;
                RaviMessages selectedItem = (RaviMessages) items.get(position);


                if (ApplicationContext.isSearchStarted) {


                    try {

                        int length = ApplicationContext.searchingText.length();

                        // If the search text is absent, start is -1 and the status is shown
                        // uncoloured.
                        int start = selectedItem.getStatus()
                                .indexOf(ApplicationContext.searchingText);

                        Spannable WordtoSpan = new SpannableString(
                                selectedItem.getStatus());
                        if (start >= 0) {
                            WordtoSpan.setSpan(new ForegroundColorSpan(Color.BLUE), start,
                                    start + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        holder.mainText.setText(WordtoSpan);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Two fixed short links are handled here. The card shows the status with both
                    // links removed, while the stored status is rewritten so that the first link
                    // becomes the second. Later reads of getStatus, as in copy, share and email,
                    // therefore carry the second link. Binding the same item again is harmless,
                    // because the rewrite then yields the same text.
                    String regularURL = selectedItem.getStatus().replace("http://bit.ly/1oNNHrH",
                            "http://bit.ly/1SDZHoJ");

                    String textRemovedFromLongURL = selectedItem.getStatus().replace(
                            "http://bit.ly/1oNNHrH", "");

                    textRemovedFromLongURL = textRemovedFromLongURL.replace("http://bit.ly/1SDZHoJ",
                            "");

                    holder.mainText.setText(textRemovedFromLongURL);

                    selectedItem.setStatus(regularURL);

                }

                // The title is set in both branches.
                holder.nameView.setText(selectedItem.getName());


                break;
            case NATIVE_EXPRESS_AD_VIEW_TYPE:

                NativeExpressAdViewHolder nativeExpressHolder = (NativeExpressAdViewHolder) viewHolder;
                // Ad entries are the NativeExpressAdView objects themselves, so one ad view can be
                // bound by different holders over time. A view can have only one parent, and
                // addView throws if the ad is still attached elsewhere, hence the two clean-up
                // steps below.
                NativeExpressAdView adView = (NativeExpressAdView) items.get(position);
                ViewGroup adCardView = (ViewGroup) nativeExpressHolder.itemView;
                // The NativeExpressAdViewHolder recycled by the RecyclerView may be a different
                // instance than the one used previously for this position. Clear the
                // NativeExpressAdViewHolder of any subviews in case it has some other
                // NativeExpressAdView associated with it.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                // The ad may still sit in the container of the holder that bound it before.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                // Add the Native Express ad to the native express ad view.
                adCardView.addView(adView);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no positions are ever requested from it.
        return items != null ? items.size() : 0;
    }

    /**
     * The click handlers pass the kind of action, such as "copy", as the category and the message
     * name as the action.
     */
    public void setAnalyticsEventTrack(String category, String action) {
        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build());
    }

    public void setAnalyticsScreenName(String screenName) {
        // The name is prefixed, so "Detailed" becomes "screenDetailed". It stays set on the
        // tracker, so later hits from this tracker carry it as well.
        mTracker.setScreenName("screen" + screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    /**
     * Replaces the reference and redraws every row. The listeners read the field at tap time, so
     * taps then act on the new list; the old list is left as it was.
     */
    public void swapItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
