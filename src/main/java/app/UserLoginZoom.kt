/*
 * Builds lenses onto the two UserLogin fields, each setting a field by returning a copy with only
 * that field replaced, then chains them onto any lens or optional that focuses a UserLogin.
 */
package app

import zoom.Lens
import zoom.Optional
import zoom.compose
import zoom.lens

/**
 * Empty receiver on which the base field lenses hang.
 */
object UserLoginZoom

val UserLoginZoom.userToken: Lens<UserLogin, String>
    get() = UserLogin::userToken.lens { a, b -> a.copy(userToken = b) }

val UserLoginZoom.userId: Lens<UserLogin, String>
    get() = UserLogin::userId.lens { a, b -> a.copy(userId = b) }

val <A> Lens<A, UserLogin>.userToken: Lens<A, String>
    get() = this.compose(UserLoginZoom.userToken)

val <A> Lens<A, UserLogin>.userId: Lens<A, String>
    get() = this.compose(UserLoginZoom.userId)

val <A> Optional<A, UserLogin>.userToken: Optional<A, String>
    get() = this.compose(UserLoginZoom.userToken)

val <A> Optional<A, UserLogin>.userId: Optional<A, String>
    get() = this.compose(UserLoginZoom.userId)
