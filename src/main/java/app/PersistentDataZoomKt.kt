/*
 * Defines a Lens or Optional for each of the three PersistentData fields on PersistentDataZoom. It
 * then lifts each one onto Lens and Optional paths that end at PersistentData. The lifted forms
 * call the two-argument compose, passing the outer path first.
 */
package app

import gr.ErrorWithMsg
import gr.State
import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens
import zoom.optional

/**
 * The setter copies the data with only appLanguage replaced.
 */
val PersistentDataZoom.appLanguage: Lens<PersistentData, String>
    get() = lens(PersistentData::appLanguage) { a, b -> a.copy(appLanguage = b) }

val PersistentDataZoom.firstAppStart: Lens<PersistentData, Boolean>
    get() = lens(PersistentData::firstAppStart) { a, b -> a.copy(firstAppStart = b) }

// userLogin may be absent, so it is exposed as an Optional rather than a Lens
val PersistentDataZoom.userLogin: Optional<PersistentData, State<ErrorWithMsg, UserLogin>>
    get() = optional(PersistentData::userLogin) { a, b -> a.copy(userLogin = b) }

/**
 * A Lens followed by a Lens gives a Lens from the outer type straight to the language string.
 */
val <A> Lens<A, PersistentData>.appLanguage: Lens<A, String>
    get() = compose(this, PersistentDataZoom.appLanguage)

val <A> Lens<A, PersistentData>.firstAppStart: Lens<A, Boolean>
    get() = compose(this, PersistentDataZoom.firstAppStart)

/**
 * Composing with the userLogin Optional turns the whole path into an Optional.
 */
val <A> Lens<A, PersistentData>.userLogin: Optional<A, State<ErrorWithMsg, UserLogin>>
    get() = compose(this, PersistentDataZoom.userLogin)

/**
 * On an Optional base even plain fields come back as Optional, since the outer path may not reach
 * PersistentData.
 */
val <A> Optional<A, PersistentData>.appLanguage: Optional<A, String>
    get() = compose(this, PersistentDataZoom.appLanguage)

val <A> Optional<A, PersistentData>.firstAppStart: Optional<A, Boolean>
    get() = compose(this, PersistentDataZoom.firstAppStart)

val <A> Optional<A, PersistentData>.userLogin: Optional<A, State<ErrorWithMsg, UserLogin>>
    get() = compose(this, PersistentDataZoom.userLogin)
