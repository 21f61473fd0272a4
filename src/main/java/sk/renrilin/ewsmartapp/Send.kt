package sk.renrilin.ewsmartapp

import gr.BaseMsg

/** The message form of send: msg.send(). */
fun BaseMsg.send() = send(this)
