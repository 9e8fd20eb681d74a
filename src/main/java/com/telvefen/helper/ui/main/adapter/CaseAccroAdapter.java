/*
 * Shows the party tiles of a legal case and turns a tap into an Intent for the right screen,
 * chosen by two flags fixed at construction: isAccuser (own side or not) and editable. All four
 * public constructors funnel into one private constructor, then set sue and type where given.
 * onBindViewHolder fills the name and the delete icon and wires both taps; open reads the position
 * at tap time, then either starts a detail screen or starts an edit screen for a result on the
 * hosting Activity. Whoever handles those results and the delete callback changes mList and has to
 * notify this adapter.
 */
package com.telvefen.helper.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvefen.helper.R;
import com.telvefen.helper.moder.bean.AccuserPo;
import com.telvefen.helper.moder.bean.EntrustPo;
import com.telvefen.helper.moder.bean.LitigantCaseBean;
import com.telvefen.helper.ui.main.activity.ApplyHelpActivity;
import com.telvefen.helper.ui.mine.activity.MineAccroActivity;
import com.telvefen.helper.ui.mine.activity.PlaintiffAddActivity;
import com.telvefen.helper.ui.mine.activity.PlaintiffShowActivity;

import java.util.List;

/**
 * Party tiles of a case: own side (AccuserPo, partyType 0), opposing side (EntrustPo, partyType 1)
 * and third parties (EntrustPo, partyType 2).
 * <p>
 * Editable form (the constructors with a LitigantCaseBean, used by CaseAppealActivity): the list
 * ends with a blank placeholder shown as the "add" tile; a tile opens the edit screen for a result
 * (own side 1025 new / 1028 edit, opposing 1026 / 1027, third 1029 / 10270) and its delete icon is
 * reported through OnItemClickListener.
 * <p>
 * Read-only form (CaseDetailFragment): a tile opens the party's detail screen.
 */
public class CaseAccroAdapter extends RecyclerView.Adapter<CaseAccroAdapter.ViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Holds AccuserPo objects when isAccuser is set and EntrustPo objects otherwise; the casts in
     * nameAt and open rely on that match and throw ClassCastException on a mismatch.
     */
    private List<?> mList;
    private boolean isAccuser;
    private boolean editable;
    private int partyType;
    /**
     * Litigation status, passed to PlaintiffAddActivity as the "sue" extra; it stays 0 in the
     * read-only form.
     */
    private int sue;
    private int type;
    /**
     * Source of the caseId and agencyId extras; null in the read-only form.
     */
    private LitigantCaseBean litigantCaseBean;
    private OnItemClickListener onItemClickListener;

    /**
     * Editable own-side parties; sue is the case's litigation status.
     */
    public CaseAccroAdapter(Context context, List<AccuserPo> list, int sue, LitigantCaseBean litigantCaseBean, int partyType) {
        // Own side, editable; the caller's list must already end with the placeholder entry, since
        // the last position is treated as the add tile.
        this(context, list, true, true, partyType, litigantCaseBean);
        this.sue = sue;
    }

    /**
     * Editable opposing (partyType 1) or third (partyType 2) parties.
     */
    public CaseAccroAdapter(Context context, List<EntrustPo> list, int sue, LitigantCaseBean litigantCaseBean, int partyType, int type) {
        // Not own side, editable; partyType 1 selects opposing-party codes and screens, any other
        // value selects third-party ones.
        this(context, list, false, true, partyType, litigantCaseBean);
        this.sue = sue;
        this.type = type;
    }

    /**
     * Read-only own-side parties.
     */
    public CaseAccroAdapter(Context context, List<AccuserPo> list, int type, boolean isAccuser, boolean isEntrust) {
        // Read-only own side, with partyType fixed at 0.
        this(context, list, true, false, 0, null);
        this.type = type;
    }

    /**
     * Read-only opposing (type 5) or third parties (any other type).
     */
    public CaseAccroAdapter(Context context, List<EntrustPo> list, int type, int partyType, boolean isEntrust) {
        // The partyType argument is replaced: type 5 maps to 1 (opposing) and any other type to 2
        // (third). open maps it back, so type 3 gives partyType 2 and PlaintiffShowActivity type
        // 2.
        this(context, list, false, false, 5 == type ? 1 : 2, null);
        this.type = type;
    }

    private CaseAccroAdapter(Context context, List<?> list, boolean isAccuser, boolean editable, int partyType, LitigantCaseBean litigantCaseBean) {
        this.mContext = context;
        this.mList = list;
        this.isAccuser = isAccuser;
        this.editable = editable;
        this.partyType = partyType;
        this.litigantCaseBean = litigantCaseBean;
        // The inflater is built once from the context; in the editable form that context must be
        // an Activity, because open casts it for startActivityForResult.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_case_accro, parent, false));
    }

    /**
     * In the editable form the last entry is the add placeholder. Example: with 3 entries,
     * positions 0 and 1 are parties and position 2 is the add tile; on an empty list no position
     * matches, since the last index is -1.
     */
    private boolean isAddTile(int position) {
        return editable && position == mList.size() - 1;
    }

    /**
     * Opposing and third parties show the company name when it is non-empty and the person's name
     * otherwise; own-side parties always show getName.
     */
    private String nameAt(int position) {
        if (isAccuser) {
            return ((AccuserPo) mList.get(position)).getName();
        }
        EntrustPo po = (EntrustPo) mList.get(position);
        return TextUtils.isEmpty(po.getCompanyName()) ? po.getName() : po.getCompanyName();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The placeholder gets the 添加 (add) label and no delete icon.
        if (isAddTile(position)) {
            holder.tvName.setText("+ 添加");
            holder.ivDelete.setVisibility(View.GONE);
        } else {
            holder.tvName.setText(nameAt(position));
            // Read-only tiles hide the delete icon and editable ones show it.
            holder.ivDelete.setVisibility(editable ? View.VISIBLE : View.GONE);
        }
        // Delete reports the position at tap time rather than at bind time, so it stays correct
        // after rows above are inserted or removed.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A name tap goes through open, which returns early on -1.
                open(holder.getAdapterPosition());
            }
        });
    }

    private void open(int position) {
        // -1 is RecyclerView.NO_POSITION, which getAdapterPosition returns while the holder's item
        // is being removed or is not yet laid out.
        if (position < 0) {
            return;
        }
        Intent intent;
        // Read-only: starts a detail screen with a plain startActivity and returns, so no result
        // comes back.
        if (!editable) {
            if (isAccuser) {
                AccuserPo accuserPo = (AccuserPo) mList.get(position);
                intent = new Intent(mContext, MineAccroActivity.class);
                intent.putExtra("accuserPo", accuserPo);
                // The own-side detail screen also receives the party's entrusts as a separate
                // extra.
                intent.putExtra("entrusts", accuserPo.getEntrusts());
            } else {
                intent = new Intent(mContext, PlaintiffShowActivity.class);
                // Maps partyType back to the detail screen's type: 1 gives 5, anything else gives
                // 2.
                intent.putExtra("type", 1 == partyType ? 5 : 2);
                intent.putExtra("entrustPo", (EntrustPo) mList.get(position));
            }
            mContext.startActivity(intent);
            return;
        }
        // add decides both whether a party object is attached and which request code is used.
        boolean add = isAddTile(position);
        String caseId = "";
        String agencyId = "";
        // Without a case bean or a law case, caseId and agencyId stay empty strings.
        if (litigantCaseBean != null && litigantCaseBean.getLawCase() != null) {
            caseId = litigantCaseBean.getLawCase().getId();
            agencyId = litigantCaseBean.getLawCase().getAgencyId();
        }
        int requestCode;
        if (isAccuser) {
            intent = new Intent(mContext, ApplyHelpActivity.class);
            intent.putExtra("caseId", caseId);
            // The tapped position goes with every request; for the add tile it is the
            // placeholder's own index.
            intent.putExtra("position", position);
            if (!add) {
                intent.putExtra("accuserPo", (AccuserPo) mList.get(position));
            }
            // Own side: 1025 for a new party, 1028 for editing an existing one.
            requestCode = add ? 1025 : 1028;
        } else {
            intent = new Intent(mContext, PlaintiffAddActivity.class);
            // PlaintiffAddActivity type: 1 for opposing parties, 3 for third parties.
            intent.putExtra("type", 1 == partyType ? 1 : 3);
            intent.putExtra("caseId", caseId);
            intent.putExtra("agencyId", agencyId);
            intent.putExtra("sue", sue);
            intent.putExtra("position", position);
            if (!add) {
                intent.putExtra("entrustPo", (EntrustPo) mList.get(position));
            }
            if (1 == partyType) {
                // Opposing: 1026 new, 1027 edit; third parties: 1029 new, 10270 edit. Example:
                // tapping the add tile of a third-party list holding 2 parties sends position 2
                // and request code 1029.
                requestCode = add ? 1026 : 1027;
            } else {
                requestCode = add ? 1029 : 10270;
            }
        }
        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    @Override
    public int getItemCount() {
        // In the editable form the count includes the placeholder.
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivDelete)
        ImageView ivDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Null is allowed; delete taps are then ignored.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The delete icon of a party tile.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
