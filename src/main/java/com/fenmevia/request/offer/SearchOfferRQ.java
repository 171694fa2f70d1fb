/*
 * Offer search request serialized as SearchRQ. It carries Search_Data and optional Paging_Data on
 * top of the base offer fields, and both constructors set the search key.
 */
package com.fenmevia.request.offer;

import com.fenmevia.vo.Location;
import com.fenmevia.vo.Offer;
import com.fenmevia.vo.PaginationType;
import com.fenmevia.vo.SearchData;
import com.fenmevia.vo.SecurityData;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 
 * Offer Request for Offer Management Module
 * 
 */
@Root(name = "SearchRQ")
public final class SearchOfferRQ extends OfferRequestBase {

	private static final long serialVersionUID = -8187648357690137699L;

	/**
	 * Required by default, so reading XML without Search_Data fails. Neither constructor sets it,
	 * so it stays null until setSearchData is called.
	 */
	@Element(name = "Search_Data")
	private SearchData searchData;

	@Element(name = "Paging_Data", required = false)
	private PaginationType pagingData;

	public SearchOfferRQ() {
		key = OFFER_SEARCH_RQ;
	}

	public SearchOfferRQ(SecurityData sd, List<Location> loactionIdList, Offer o) {
		super(sd, loactionIdList, o);
		this.key = OFFER_SEARCH_RQ;
	}

	public SearchData getSearchData() {
		return searchData;
	}

	public void setSearchData(SearchData searchData) {
		this.searchData = searchData;
	}

	public PaginationType getPagingData() {
		return pagingData;
	}

	public void setPagingData(PaginationType pagingData) {
		this.pagingData = pagingData;
	}

}
