/*
 * Two constants, LEFT and RIGHT, naming the side of an edge.
 */
package com.fenmevia.apitservicelib.Fingerprint;

enum Edge {
    LEFT, RIGHT
}
