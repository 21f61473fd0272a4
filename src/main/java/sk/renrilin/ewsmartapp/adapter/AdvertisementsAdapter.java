/*
 * Shows advertisements in a RecyclerView, each row with title, publish date, description, an
 * unseen badge and a countdown to when the advert starts or ends. The constructor starts a Timer
 * that every 60 seconds posts updateRemainingTimeRunnable to mHandler, and the runnable refreshes
 * the countdown of every holder that onBindViewHolder has put in lstHolders. Both sides touch
 * lstHolders under a lock on that list. stopTimer cancels the Timer and startUpdateTimer can start
 * a new one, since it creates one only when none is set. Row clicks go to
 * RecyclerItemClickListener with the adapter position.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import sk.renrilin.ewsmartapp.R;
import sk.renrilin.ewsmartapp.databinding.ItemListAdvertisementBinding;
import sk.renrilin.ewsmartapp.rest.model.AdvertisementDetail;
import sk.renrilin.ewsmartapp.util.Util;

public class AdvertisementsAdapter extends RecyclerView.Adapter<AdvertisementsAdapter.ViewHolder> {
    private static final int ZERO_ITEMS = 0;
    private static final int ONE_ITEM = 1;
    private RecyclerItemClickListener mRecyclerItemClickListener;
    private final Context mContext;
    private int mTotalCount;
    public interface OnDataChangeListener {
        void onDeleteClick();
    }
    private OnDataChangeListener mOnDataChangeListener = null;
    private ArrayList<AdvertisementDetail> advertisementsData;
    private final List<ViewHolder> lstHolders;
    /**
     * Created while the adapter is constructed, so it is tied to that thread's Looper; posted
     * runnables update views there instead of on the Timer thread.
     */
    private Handler mHandler = new Handler();
    private Timer timer;

    private Runnable updateRemainingTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Holders are added from onBindViewHolder, so the list is locked while iterating. One
            // currentTime is used for every row so all countdowns agree.
            synchronized (lstHolders) {
                long currentTime = System.currentTimeMillis();
                for (ViewHolder holder : lstHolders) {
                    holder.updateTimeRemaining(currentTime);
                }
            }
        }
    };

    public AdvertisementsAdapter(Context context, ArrayList<AdvertisementDetail>  advertisementsData) {
        this.advertisementsData = advertisementsData;
        mContext = context;
        lstHolders = new ArrayList<>();
        startUpdateTimer();
    }

    public void startUpdateTimer() {
        // The null check keeps repeated calls from starting a second Timer; stopTimer sets the
        // field back to null so a later call can restart it.
        if (timer == null) {
            timer = new Timer();
            // First run has zero delay, then one every 60000 ms, which matches the countdown's
            // finest unit of one minute.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(updateRemainingTimeRunnable);
                }

                @Override
                public boolean cancel() {
                    return super.cancel();
                }
            } , 0, 60000);
        }
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            mHandler = new Handler();
            timer = null;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemListAdvertisementBinding binding = ItemListAdvertisementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder gets its advertisement before it is registered, so a timer tick finds data on
        // it.
        holder.setData(advertisementsData.get(position));

        synchronized (lstHolders) {
            lstHolders.add(holder);
        }
        holder.updateTimeRemaining(System.currentTimeMillis());
    }

    private boolean isEmpty(String value) {
        if (value == null || value.isEmpty()) {
            return true;
        }

        return false;
    }

    public void setTotalCount(int count) {
        mTotalCount = count;
    }

    /**
     * Swaps the backing list without a notify call; the RecyclerView redraws only once the caller
     * notifies it.
     */
    public void setAdvertisements(ArrayList<AdvertisementDetail> advertisementsData) {
        this.advertisementsData = advertisementsData;
    }

    /**
     * The adapter keeps the list it was given, so clear and addItems change the caller's list as
     * well.
     */
    public void clear() {
        advertisementsData.clear();
        notifyDataSetChanged();
    }

    public void addItems(ArrayList<AdvertisementDetail> items) {
        advertisementsData.addAll(items);
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getItemCount() == ZERO_ITEMS;
    }

    @Override
    public int getItemCount() {
        return advertisementsData.size();
    }

    public AdvertisementDetail getItem(int position) {
        return advertisementsData.get(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemListAdvertisementBinding binding;
        AdvertisementDetail advertDetail;

        ViewHolder(ItemListAdvertisementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Shows show-more only for a non-empty source and the badge only while the advert is
         * unseen; a missing publish date empties the date text so a recycled row keeps no old
         * date.
         */
        public void setData(AdvertisementDetail advertDetail) {
            this.advertDetail = advertDetail;
            if (this.advertDetail != null) {
                if (this.advertDetail.getSource() != null && !this.advertDetail.getSource().equals("")) {
                    binding.advertisementItemShowMore.setVisibility(View.VISIBLE);
                } else {
                    binding.advertisementItemShowMore.setVisibility(View.GONE);
                }

                if (!advertDetail.isSeenByUser()) {
                    binding.advertisementItemBadge.setVisibility(View.VISIBLE);
                } else
                    binding.advertisementItemBadge.setVisibility(View.GONE);

                binding.advertisementItemContainer.setOnClickListener(v -> {
                    if (mRecyclerItemClickListener != null) {
                        // The position is read at click time, so it follows later moves; it is -1
                        // (NO_POSITION) once the row is no longer bound.
                        mRecyclerItemClickListener.onItemClick(v, getAdapterPosition());
                    }
                });

                binding.advertisementItemTitle.setText(this.advertDetail.getName());

                if (this.advertDetail.getPublishedFrom() != null) {
                    binding.advertisementItemPublishedFromDate.setText(Util.mFancyDateFormat.get().format(this.advertDetail.getPublishedFrom()));
                } else {
                    binding.advertisementItemPublishedFromDate.setText("");
                }
                binding.advertisementItemText.setText(this.advertDetail.getDescription());
            }

            updateTimeRemaining(System.currentTimeMillis());
        }

        /**
         * Picks one of three states for currentTime: before validFrom it counts down to the start
         * in black; from validFrom up to but not including validTo it counts down to the end in
         * advert_green; any other case hides the timer. The second state needs both bounds, so an
         * advert with only validTo shows no timer.
         */
        public void updateTimeRemaining(long currentTime) {
            long diff;
            Date timeDiff = new Date(currentTime);

            if (advertDetail.getValidFrom() != null && timeDiff.before(advertDetail.getValidFrom())) {
                binding.advertItemTimerContent.setVisibility(View.VISIBLE);
                binding.advertItemTimerDescription.setText(itemView.getContext().getResources().getString(R.string.advert_item_valid_from));

                diff = advertDetail.getValidFrom().getTime() - timeDiff.getTime();
                if (diff > 0) {
                    // Splits the remaining milliseconds into whole minutes, hours and days,
                    // dropping seconds. E.g. diff 90,061,000 ms gives 1501 minutes % 60 = 1, 25
                    // hours % 24 = 1 and 1 day, so 1 day 1 hour 1 minute; days wrap at 365.
                    int minutes = (int) ((diff / (1000 * 60)) % 60);
                    int hours = (int) ((diff / (1000 * 60 * 60)) % 24);
                    int days = (int) ((diff / (1000 * 60 * 60 * 24)) % 365);
                    binding.advertItemTimerDate.setText(getTimerString(days, hours, minutes));
                    binding.advertItemTimerDate.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
                } else {
                    binding.advertItemTimerContent.setVisibility(View.GONE);
                }

            } else if (advertDetail.getValidTo() != null && advertDetail.getValidFrom() != null && (timeDiff.equals(advertDetail.getValidFrom()) || timeDiff.after(advertDetail.getValidFrom())) && timeDiff.before(advertDetail.getValidTo())) {
                binding.advertItemTimerContent.setVisibility(View.VISIBLE);
                binding.advertItemTimerDescription.setText(itemView.getContext().getResources().getString(R.string.advert_item_valid_to));

                diff = advertDetail.getValidTo().getTime() - timeDiff.getTime();
                if (diff > 0) {
                    // Same split as the countdown to the start, measured here to validTo.
                    int minutes = (int) ((diff / (1000 * 60)) % 60);
                    int hours = (int) ((diff / (1000 * 60 * 60)) % 24);
                    int days = (int) ((diff / (1000 * 60 * 60 * 24)) % 365);
                    binding.advertItemTimerDate.setText(getTimerString(days, hours, minutes));
                    binding.advertItemTimerDate.setTextColor(itemView.getContext().getResources().getColor(R.color.advert_green));
                } else {
                    if(advertDetail.getValidTo() != null && timeDiff.after(advertDetail.getValidTo())) {
                        binding.advertItemTimerContent.setVisibility(View.VISIBLE);
                        binding.advertItemTimerDescription.setText(itemView.getContext().getResources().getString(R.string.advert_item_valid_end));
                        binding.advertItemTimerDate.setText(getTimerString(0, 0, 0));
                        binding.advertItemTimerDate.setTextColor(itemView.getContext().getResources().getColor(R.color.black));
                    } else {
                        binding.advertItemTimerContent.setVisibility(View.GONE);
                    }
                }
            } else {
                binding.advertItemTimerContent.setVisibility(View.GONE);
            }
        }

        /**
         * Picks each unit's word by count: 1 takes the singular string, 2 to 4 the two_three_four
         * string, and 0 or 5 and up the more string. E.g. 3 days, 0 hours, 12 minutes use
         * day_two_three_four, houre_more and minutes_more. Units are joined as days : hours :
         * minutes, and zero units stay in.
         */
        public String getTimerString(int days, int hours, int minutes) {
            String minutesString = "";
            String hoursString = "";
            String dayString = "";

            if (minutes < 5 && minutes != 0) {
                if (minutes == 4 || minutes == 3 || minutes == 2) {
                    minutesString = minutes + " " + itemView.getContext().getResources().getString(R.string.minutes_two_three_four);
                } else {
                    minutesString = minutes + " " + itemView.getContext().getResources().getString(R.string.minute_one);
                }
            } else {
                minutesString = minutes + " " + itemView.getContext().getResources().getString(R.string.minutes_more);
            }

            if (hours < 5 && hours != 0) {
                if (hours == 4 || hours == 3 || hours == 2) {
                    hoursString = hours + " " + itemView.getContext().getResources().getString(R.string.houre_two_three_four);
                } else {
                    hoursString = hours + " " + itemView.getContext().getResources().getString(R.string.houre_one);
                }
            } else {
                hoursString = hours + " " + itemView.getContext().getResources().getString(R.string.houre_more);
            }

            if (days < 5 && days != 0) {
                if (days == 4 || days == 3 || days == 2) {
                    dayString = days + " " + itemView.getContext().getResources().getString(R.string.day_two_three_four);
                } else {
                    dayString = days + " " + itemView.getContext().getResources().getString(R.string.day_one);
                }
            } else {
                dayString = days + " " + itemView.getContext().getResources().getString(R.string.day_more);
            }

            return dayString + " : " + hoursString + " : " + minutesString;
        }
    }

    public void setOnItemClickListener(RecyclerItemClickListener listener) {
        mRecyclerItemClickListener = listener;
    }

    public void setOnDataChangeListener(OnDataChangeListener l) {
        mOnDataChangeListener = l;
    }

    public interface RecyclerItemClickListener {
        void onItemClick(View v, int position);
    }
}
