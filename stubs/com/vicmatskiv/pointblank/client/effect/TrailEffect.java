// Stand-in for Point Blank's TrailEffect, not the library's code: a bullet trail (drawing does nothing here).
package com.vicmatskiv.pointblank.client.effect;

public class TrailEffect {
}
