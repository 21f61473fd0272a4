// Stand-in for play-services-wallet's TransactionInfo: the price data braintree's GooglePaymentRequest carries and parcels.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

public final class TransactionInfo implements Parcelable {
    private String mTotalPrice;
    private int mTotalPriceStatus;
    private String mCurrencyCode;

    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new TransactionInfo().new Builder();
    }

    public String getTotalPrice() {
        return mTotalPrice;
    }

    public int getTotalPriceStatus() {
        return mTotalPriceStatus;
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTotalPrice);
        dest.writeInt(mTotalPriceStatus);
        dest.writeString(mCurrencyCode);
    }

    public static final Creator<TransactionInfo> CREATOR = new Creator<TransactionInfo>() {
        @Override
        public TransactionInfo createFromParcel(Parcel in) {
            return newBuilder().setTotalPrice(in.readString()).setTotalPriceStatus(in.readInt()).setCurrencyCode(in.readString()).build();
        }

        @Override
        public TransactionInfo[] newArray(int size) {
            return new TransactionInfo[size];
        }
    };

    public final class Builder {
        private Builder() {
        }

        public Builder setTotalPrice(String totalPrice) {
            mTotalPrice = totalPrice;
            return this;
        }

        public Builder setTotalPriceStatus(int totalPriceStatus) {
            mTotalPriceStatus = totalPriceStatus;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            mCurrencyCode = currencyCode;
            return this;
        }

        /**
         * build() checks nothing in this stub, so an object with no currency code or price status
         * comes out as is; the play-services-wallet builder rejects a missing currency code.
         */
        public TransactionInfo build() {
            return TransactionInfo.this;
        }
    }
}
