package com.ai.enhance.testing

import com.sun.net.httpserver.HttpServer
import server.ImageServer

/** Starts the image-server stand-in on this machine (0: any free port) and points the app at it. */
fun startImageServer(port: Int = 0): HttpServer = ImageServer.start(port).also {
    System.setProperty("enhance.server.url", "http://127.0.0.1:${it.address.port}/")
}
