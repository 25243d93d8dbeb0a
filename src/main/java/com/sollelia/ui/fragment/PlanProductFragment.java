package com.sollelia.ui.fragment;

/** The plans tab of "my account": the plans the user has joined. */
public class PlanProductFragment extends PlanProductRecordFragment {
}
