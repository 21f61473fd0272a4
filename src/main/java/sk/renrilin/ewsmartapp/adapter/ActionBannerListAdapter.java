/*
 * Binds a BannerActions list to RecyclerView rows, each a square banner image loaded through
 * PicassoProvider. A row is clickable only when its banner has a URL, and the click goes to the
 * listener set with setOnItemClickListener together with that banner. setBannerActionsData swaps
 * the whole data set and redraws every row.
 */
package sk.renrilin.ewsmartapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import sk.renrilin.ewsmartapp.databinding.ItemActionBannerBinding;
import sk.renrilin.ewsmartapp.rest.model.BannerAction;
import sk.renrilin.ewsmartapp.rest.model.apiHelper.BannerActions;
import sk.renrilin.ewsmartapp.util.PicassoProvider;

import com.squareup.picasso.Picasso;

public class ActionBannerListAdapter extends RecyclerView.Adapter<ActionBannerListAdapter.ViewHolder> {

    private BannerActions mBannerActionsData;
    private OnItemClickListener mOnItemClickListener;

    public ActionBannerListAdapter(BannerActions bannerActionsData) {
        mBannerActionsData = bannerActionsData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemActionBannerBinding binding = ItemActionBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final BannerAction bannerData = mBannerActionsData.getActions().get(position);

        // Holders are recycled, so the previous image request, drawable and click handler are
        // cleared first; otherwise a late load or an old listener from another banner could land
        // on this row.
        Picasso.with(holder.binding.bannerImage.getContext()).cancelRequest(holder.binding.bannerImage);
        holder.binding.bannerImage.setImageDrawable(null);
        holder.binding.bannerImage.setOnClickListener(null);
        if (bannerData != null) {
            if (bannerData.getImages() != null && bannerData.getImages().getSquare() != null)
                PicassoProvider.loadBanner(holder.binding.bannerImage.getContext(), bannerData.getImages().getSquare()).into(holder.binding.bannerImage);
            // The listener field is read at click time, so a listener set after binding still
            // receives the click.
            if (bannerData.getUrl() != null) {
                holder.binding.bannerImage.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, bannerData);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Needs non-null data whose getActions() is non-null; a null entry in the list binds as an
        // empty row with no click handler.
        return mBannerActionsData.getActions().size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Every row is rebound because no per-item change is computed.
     */
    public void setBannerActionsData(BannerActions bannerActionsData) {
        mBannerActionsData = bannerActionsData;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemActionBannerBinding binding;

        ViewHolder(ItemActionBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, BannerAction bannerData);
    }
}
