package com.sollelia.sollelia.model.bean;

/**
 * Base of the middle version's entity beans. Several of them are Parcelable for intents; it is
 * not Serializable as well, so that putExtra with such a bean picks the Parcelable form.
 */
public class Base {
}
